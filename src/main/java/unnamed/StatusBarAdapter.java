package unnamed;

import androidx.core.app.NotificationManagerCompat;

import com.lorvaria.base.CommonApp;

/** Whether the app may post to the status bar: 1 when its notifications are on, else 0. */
public class StatusBarAdapter {
    public static int getNotificationStatus() {
        return NotificationManagerCompat.from(CommonApp.getInstance().getContext()).areNotificationsEnabled() ? 1 : 0;
    }

    /** The status bar's height in pixels. */
    public static int getStatusBarHeight(android.content.Context context) {
        return com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
    }

    /** Sizes a page's status-bar spacer to the status bar, for pages drawn under it. */
    public static void adjustStatusBar(android.app.Activity activity, android.view.View statusBarView) {
        android.view.ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
        params.height = com.blankj.utilcode.util.BarUtils.getStatusBarHeight();
        statusBarView.setLayoutParams(params);
    }
}
