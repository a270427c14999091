/*
 * Colours the activity's system bars and, when asked, lets its content draw under the status bar;
 * a null activity is ignored.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Lays the activity's content under a status bar (and navigation bar) of the given colours. */
public class WindowStyleHelper {

    public static void applyTransparent(Activity activity, boolean layoutBehindStatusBar, int statusBarColor, int navigationBarColor) {
        if (activity == null) return;
        Window window = activity.getWindow();
        // Translucent status is cleared and bar backgrounds are drawn, because setStatusBarColor
        // has no effect unless FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set and
        // FLAG_TRANSLUCENT_STATUS is not.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusBarColor);
        // A colour of 0 leaves the navigation bar unchanged, so fully transparent 0x00000000
        // cannot be set through this parameter.
        if (navigationBarColor != 0) {
            window.setNavigationBarColor(navigationBarColor);
        }
        if (layoutBehindStatusBar) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
