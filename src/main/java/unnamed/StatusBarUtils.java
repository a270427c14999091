package unnamed;

import android.app.Activity;
import android.graphics.Color;

import com.blankj.utilcode.util.BarUtils;

/** The status bar of the app's full-screen pages: see-through, its icons dark or light. */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcons) {
        BarUtils.setStatusBarColor(activity, Color.TRANSPARENT);
        BarUtils.setStatusBarLightMode(activity, darkIcons);
    }
}
