/*
 * Runnable that passes its key to TaskDispatcher.dispatch when run, plus static helpers that post
 * tasks, at once or after a delay, onto the Android main thread through one shared main-looper
 * Handler.
 */
package unnamed;

public final class TaskRunner implements Runnable {
    public final String key;
    private static final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    public static void post(Runnable task) {
        mainHandler.post(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public TaskRunner(String key) {
        this.key = key;
    }

    @Override
    public final void run() {
        TaskDispatcher.dispatch(key);
        throw null;
    }
}
