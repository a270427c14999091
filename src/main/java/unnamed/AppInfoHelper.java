package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;

/** The app's own package facts. */
public final class AppInfoHelper {
    private AppInfoHelper() {
    }

    /** The app's name, shown in its agreement texts. */
    public static String getStatus(Context context) {
        return AppUtils.getAppName(context.getPackageName());
    }
}
