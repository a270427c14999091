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

    /** Dark status-bar icons (for a light bar) or light ones. */
    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        BarUtils.setStatusBarLightMode(activity, darkIcons);
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (activity != null) {
            BarUtils.transparentStatusBar(activity);
        }
    }
}
