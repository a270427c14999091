/*
 * Puts the display density and the screen width and height in dp, taken from a Resources' display
 * metrics, into a new JSON object. The object is returned through one shared instance.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import org.json.JSONObject;

/** The screen facts the resources tell: density and size in dp. */
public class ResourceInfoReader {
    private static final ResourceInfoReader INSTANCE = new ResourceInfoReader();

    public static ResourceInfoReader getInstance() {
        return INSTANCE;
    }

    public JSONObject read(Resources resources) {
        JSONObject info = new JSONObject();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        try {
            info.put("density", metrics.density);
            // Dp is pixels divided by density, rounded: 1080 px at density 2.75 gives 392.7,
            // stored as 393.
            info.put("widthDp", Math.round(metrics.widthPixels / metrics.density));
            info.put("heightDp", Math.round(metrics.heightPixels / metrics.density));
        } catch (Exception ignored) {
            // JSONObject takes these values
        }
        return info;
    }
}
