package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;

/** Whether the user gave the app usage access (Settings, usage access). */
public final class UsageAccess {
    private UsageAccess() {
    }

    public static boolean hasPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
