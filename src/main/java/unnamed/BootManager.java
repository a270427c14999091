package unnamed;

import android.app.Application;
import android.os.SystemClock;

/**
 * Times the app's boot: attach() is told from attachBaseContext, start() once the main process has
 * finished onCreate; start() then lets the SDK host finish its start for the main process.
 */
public class BootManager {
    private static final BootManager INSTANCE = new BootManager();
    private Application application;
    private long attachTime;
    private long startTime;
    private boolean started;

    public static BootManager getInstance() {
        return INSTANCE;
    }

    public void attach(Application app) {
        application = app;
        attachTime = SystemClock.elapsedRealtime();
    }

    public void start(Application app) {
        if (started) {
            return;
        }
        started = true;
        application = app;
        startTime = SystemClock.elapsedRealtime();
        AppSdkHooks hooks = SdkBootstrap.getSdkHooks();
        if (hooks != null) {
            hooks.onAppCreate(app);
        }
    }

    public boolean isStarted() {
        return started;
    }

    /** Milliseconds from attach to start. */
    public long getBootDuration() {
        return started ? startTime - attachTime : -1;
    }

    public Application getApplication() {
        return application;
    }
}
