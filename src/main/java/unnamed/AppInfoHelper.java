package unnamed;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** The app's package name and version, read once the start screen opens. */
public final class AppInfoHelper {
    public static String packageName;
    public static String versionName;

    public static void init(Activity activity) {
        packageName = activity.getPackageName();
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
    }
}
