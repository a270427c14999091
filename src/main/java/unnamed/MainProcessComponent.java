package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The main (UI) process: follows its activities to know whether the app is in the foreground. */
public class MainProcessComponent implements ProcessComponent, Application.ActivityLifecycleCallbacks {
    private final Application application;
    private boolean ready;
    private int startedCount;

    public MainProcessComponent(Application application) {
        this.application = application;
    }

    @Override
    public void attach() {
        if (ready) {
            return;
        }
        application.registerActivityLifecycleCallbacks(this);
        ready = true;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { startedCount++; }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { if (startedCount > 0) startedCount--; }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
