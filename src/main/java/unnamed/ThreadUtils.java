/*
 * Runs a runnable on the main thread after the given delay, through a new main-looper Handler on
 * each call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Work posted to the main thread. */
public final class ThreadUtils {
    private ThreadUtils() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
