package unnamed;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/** Starts the utility layer that the SDKs rely on, with the application that SdkManager holds. */
public class SdkInitializer {
    public void start() {
        Application app = SdkManager.getApplication();
        if (app == null) {
            return;
        }
        Utils.init(app);
    }
}
