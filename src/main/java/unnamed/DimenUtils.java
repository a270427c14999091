/*
 * Reads a dimension resource as a float pixel size, using the resources of the app-wide context.
 */
package unnamed;

import com.lorvaria.base.CommonApp;

/** Dimension resources in pixels. */
public final class DimenUtils {
    private DimenUtils() {
    }

    public static float toPx(int dimenRes) {
        return CommonApp.getInstance().getContext().getResources().getDimension(dimenRes);
    }
}
