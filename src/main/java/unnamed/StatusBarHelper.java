package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/** Status bar helpers. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** Lets the page show under a transparent status bar; light or dark icons when given. */
    public static void setup(Activity activity, Boolean lightMode) {
        BarUtils.transparentStatusBar(activity);
        if (lightMode != null) {
            BarUtils.setStatusBarLightMode(activity, lightMode);
        }
    }
}
