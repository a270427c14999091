package unnamed;

import android.util.Log;

/** Log of the SDK start and activation steps; report() also sends the step to analytics. */
public class SdkLog {
    private static final String TAG = "SdkLog";
    private static boolean enabled;

    public static void init() {
        enabled = DebugManager.isDebug() || DebugManager.isLogEnabled();
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(TAG, tag + " " + msg);
        }
    }

    /** Marks that a step was reached (nothing in the files reads the mark). */
    public static void mark() {
    }

    public static void report(String value, String event) {
        log(event, String.valueOf(value));
        EventReporter3.track(event, value);
    }
}
