package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/** The app's own package facts. */
public final class AppInfoHelper {
    private AppInfoHelper() {
    }

    public static String packageName;
    public static String versionName;

    /** Reads the app's package name and version when the start screen opens. */
    public static void init(android.app.Activity activity) {
        packageName = activity.getPackageName();
        versionName = AppUtils.getAppVersionName(packageName);
    }

    /** The app's name, shown in its agreement texts. */
    public static String getAppName(Context context) {
        return AppUtils.getAppName(context.getPackageName());
    }
}
