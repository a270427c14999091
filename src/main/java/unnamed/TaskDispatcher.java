package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Runs the task kept under a key, if one is kept. */
public final class TaskDispatcher {
    static final Map<String, Runnable> tasks = new HashMap<>();

    public static void dispatch(String key) {
        Runnable task = tasks.get(key);
        if (task != null) {
            task.run();
        }
    }
}
