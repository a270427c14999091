/*
 * Posts tasks to one shared main-looper Handler, so they run on the main thread no sooner than the
 * delay.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs tasks later on the main thread. */
public final class DelayedTasks {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private DelayedTasks() {
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        HANDLER.postDelayed(task, delayMillis);
    }
}
