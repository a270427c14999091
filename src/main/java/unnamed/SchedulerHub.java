package unnamed;

import android.content.Context;

/** Starts the app's repeating background work once per process. */
public class SchedulerHub {
    private static boolean started;

    public static void start(Context context) {
        if (started) {
            return;
        }
        started = true;
        HeartbeatScheduler.INSTANCE.startHeartbeat(context);
    }
}
