/*
 * Returns the keyframe at an index, and for an index past either end builds a new frame by
 * shifting the nearest end frame horizontally by whole widths while keeping its top and bottom.
 */
package unnamed;

import android.annotation.TargetApi;

import java.util.List;

@TargetApi(11)
public class KeyframeExtrapolator {
	public static Keyframe getKeyframeAt(List<Keyframe> keyframes, int i) {
		// An empty list falls through to the branch below, where keyframes.get throws.
		if (i >= 0 && i <= keyframes.size() - 1) {
			return keyframes.get(i);
		}
      
		// Out of range: shift the nearest end frame by whole widths
		Keyframe k = new Keyframe();
      
		Keyframe key;
      
		if (i < 0) {
			key = keyframes.get(0);
		} else {
			key = keyframes.get(keyframes.size() - 1);
			// Rebases i to the number of steps past the last frame: with 3 frames, i = 4 gives 2,
			// so edges move two widths right; for negative i, -1 moves the first frame one width
			// left.
			i = i - keyframes.size() + 1;
		}
      
		k.left = key.left + key.width() * i;
		k.top = key.top;
      
		k.right = key.right + key.width() * i;
		k.bottom = key.bottom;
      
		k.innerLeft = key.innerLeft + key.width() * i;
		k.innerTop = key.innerTop;
		k.innerRight = key.innerRight + i * key.width();
		k.innerBottom = key.innerBottom;
      
		return k;
	}
}
