package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.util.List;

/** The app context and the app's running task. */
public final class WechatUtils {
    public static Context getAppContext() {
        return Utils.getApp();
    }

    public static ActivityManager.RunningTaskInfo getRunningTask(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = manager == null ? null : manager.getRunningTasks(1);
        return tasks == null || tasks.isEmpty() ? null : tasks.get(0);
    }
}
