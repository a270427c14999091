package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread after a delay. */
public class DelayExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
