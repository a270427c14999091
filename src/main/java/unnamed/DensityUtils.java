/*
 * Uses the system display density, so 10 dp at density 2.75 gives round(27.5) = 28 px.
 */
package unnamed;

import android.content.res.Resources;

/** Converts density-independent pixels to this screen's pixels. */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
