package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

/** Executes runnables inline in the calling thread. */
public final class DirectExecutor implements Executor {
    @Override
    public final void execute(@NonNull Runnable runnable) {
        runnable.run();
    }
}
