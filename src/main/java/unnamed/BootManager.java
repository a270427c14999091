package unnamed;

import android.app.Application;

/**
 * The app's boot: attach() is told from attachBaseContext, start() once the main process has
 * finished onCreate; start() then lets the SDK host finish its start for the main process.
 */
public class BootManager {
    private static final BootManager INSTANCE = new BootManager();
    private boolean started;

    public static BootManager getInstance() {
        return INSTANCE;
    }

    public void attach(Application app) {
    }

    public void start(Application app) {
        if (started) {
            return;
        }
        started = true;
        AppSdkHooks hooks = SdkBootstrap.getSdkHooks();
        if (hooks != null) {
            hooks.onAppCreate(app);
        }
        // a device not yet activated starts the SDK from the activation step; an activated one skips that step
        if (!DeviceUtils.shouldCheckActivation()) {
            SdkBootstrap.startSdk();
        }
    }
}
