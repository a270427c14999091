package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/** Whether the app is already running: the name of its screen on top, or null when it has none. */
public final class AppStatus {

    private AppStatus() {
    }

    public static String getStatus() {
        Activity top = ActivityUtils.getTopActivity();
        return top == null ? null : top.getClass().getName();
    }
}
