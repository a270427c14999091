package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/** Times the steps of the start: begin(name) starts a clock, mark(name) logs the time since the first begin. */
public final class StartupTrace {
    static final Map<String, Long> starts = new HashMap<>();
    static long first;

    public static void begin(String name) {
        long now = SystemClock.elapsedRealtime();
        if (first == 0L) {
            first = now;
        }
        starts.put(name, now);
    }

    public static void mark(String name) {
        Log.i("StartupTrace", name + " +" + (SystemClock.elapsedRealtime() - first) + "ms");
    }
}
