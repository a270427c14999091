package unnamed;

import android.app.Application;

import com.xm.ark.base.utils.device.AppUtils;

/** Whether the application runs in its main process (the one named after the package). */
public class ProcessChecker {
    public static boolean isMainProcess(Application application) {
        return application.getPackageName().equals(AppUtils.getCurProcessName(application));
    }
}
