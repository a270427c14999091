/*
 * Checks the usage-stats app-op for this app's uid. MODE_ALLOWED means granted, and MODE_DEFAULT
 * falls back to whether the PACKAGE_USAGE_STATS permission is held. Any other mode, such as
 * ignored or errored, means not granted.
 */
package unnamed;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/** Whether the user gave the app usage access (Settings, usage access). */
public final class UsageAccess {
    private UsageAccess() {
    }

    public static boolean hasPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }
}
