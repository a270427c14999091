/*
 * Background work goes to one shared cached thread pool, which reuses idle threads and adds more
 * as needed. Main-thread work goes through one Handler on the main looper. postDelayed and
 * runDelayed behave the same, as do post and postToMain.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background and main-thread runners for the start-up work. */
public class AppExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final ExecutorService IO = Executors.newCachedThreadPool();

    public static void execute(Runnable r) { IO.execute(r); }
    public static void post(Runnable r) { MAIN.post(r); }
    public static void postDelayed(Runnable r, long delayMillis) { MAIN.postDelayed(r, delayMillis); }
    public static void runDelayed(Runnable r, long delayMillis) { MAIN.postDelayed(r, delayMillis); }
    public static void postToMain(Runnable r) { MAIN.post(r); }
}
