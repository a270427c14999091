/*
 * Batches flushes of queued Sensors Analytics events, so that repeated schedule calls within a
 * minute share one delayed flush.
 */
package unnamed;

import android.app.Application;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/** Sends the queued analytics events: schedule() sends them a minute later. */
public class FlushManager {
    private static FlushManager instance;
    private boolean scheduled;

    private FlushManager(Application app) { }

    public static synchronized FlushManager getInstance(Application app) {
        if (instance == null) {
            instance = new FlushManager(app);
        }
        return instance;
    }

    public void schedule() {
        if (scheduled) {
            return;
        }
        scheduled = true;
        AppExecutor.postDelayed(() -> {
            // The flag is cleared just before flushing, so a schedule call made after this point
            // sets a new timer instead of being dropped.
            scheduled = false;
            SensorsDataAPI.sharedInstance().flush();
        }, 60_000L);
    }
}
