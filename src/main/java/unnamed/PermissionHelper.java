package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;

/** The first-run file access permission: the system page that grants it, opened for a result, and its state. */
public final class PermissionHelper {
    public static void request(Activity activity, int requestCode) {
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        activity.startActivityForResult(intent, requestCode);
    }

    public static boolean isGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
            return appOps.unsafeCheckOpNoThrow("android:manage_external_storage", Process.myUid(), activity.getPackageName())
                    == AppOpsManager.MODE_ALLOWED;
        }
        return activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }
}
