package unnamed;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** The notifications that carry a task id: cancelling one, opening its task. */
public final class NotificationTasks {
    public static void cancel(int taskId) {
        NotificationManager manager = (NotificationManager) Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(taskId);
        }
    }

    public static void open(Activity activity, int taskId) {
        cancel(taskId);
    }
}
