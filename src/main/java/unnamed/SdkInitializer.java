package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Starts the utility layer that the SDKs rely on, with the application that SdkManager holds. */
public class SdkInitializer {
    private static boolean started;

    public void start() {
        Application app = SdkManager.getApplication();
        if (app == null) {
            return;
        }
        Utils.init(app);
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }
}
