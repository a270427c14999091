package unnamed;

import android.app.Application;

/** Keeps the application and the SDK config built at start for the SDK layer to read. */
public class SdkManager {
    private static Application application;
    private static SdkConfig config;

    public static void init(Application app, SdkConfig sdkConfig) {
        application = app;
        config = sdkConfig;
        DebugManager.setLogEnabled(sdkConfig.logEnabled);
    }

    public static SdkConfig getConfig() {
        return config;
    }

    public static Application getApplication() {
        return application;
    }
}
