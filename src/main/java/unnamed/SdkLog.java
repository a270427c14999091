package unnamed;

import android.util.Log;

/** Log of the SDK start and activation steps; report() also sends the step to analytics. */
public class SdkLog {
    private static final String TAG = "SdkLog";
    private static boolean enabled;
    private static long markTime;

    public static void init() {
        enabled = DebugManager.isDebug() || DebugManager.isLogEnabled();
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(TAG, tag + " " + msg);
        }
    }

    /** Marks the time a step was reached. */
    public static void mark() {
        markTime = System.currentTimeMillis();
    }

    public static void report(String value, String event) {
        log(event, String.valueOf(value));
        EventReporter3.track(event, value);
    }
}
