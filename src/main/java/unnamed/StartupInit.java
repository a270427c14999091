package unnamed;

import android.os.SystemClock;

/** The first step of the start screen: notes when the start began, once a process. */
public final class StartupInit {
    public static long startedAt;

    public static void run() {
        if (startedAt == 0L) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }
}
