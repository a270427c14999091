package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;

/** Status bar helpers of the login page. */
public final class StatusBarHelper {
    private StatusBarHelper() {
    }

    /** Gives the spacer view the status bar's height, so the page's top shows through under it. */
    public static void fadeStatusBar(Context context, View view) {
        view.getLayoutParams().height = BarUtils.getStatusBarHeight();
        view.requestLayout();
    }

    public static void setTransparentStatusBar(Activity activity) {
        if (activity != null) {
            BarUtils.transparentStatusBar(activity);
        }
    }
}
