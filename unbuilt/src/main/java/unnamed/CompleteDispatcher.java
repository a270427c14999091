/*
 * Passes a task's completion to a listener through an executor, but only when the task was
 * cancelled. The listener is read under the lock object, and the static accessors give code
 * holding a dispatcher, such as the CompleteRunnable posted here, access to that lock and the
 * listener.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompleteDispatcher<TResult> implements OnCompleteListener<TResult> {
    public final Object lock = new Object();
    public final Executor executor;
    @GuardedBy("mLock")
    @Nullable
    public CompletionListener listener;

    public CompleteDispatcher(@NonNull Executor executor2, @NonNull CompletionListener completionListener) {
        this.executor = executor2;
        this.listener = completionListener;
    }

    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        // A task that completed without being cancelled is ignored and posts nothing.
        if (task.isCanceled()) {
            synchronized (this.lock) {
                // When the listener is null, nothing is posted. The executor is called after the
                // lock is released, not while it is held.
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CompleteRunnable(this));
        }
    }

    public static Object getLock(CompleteDispatcher dispatcher) {
        return dispatcher.lock;
    }

    public static CompletionListener getListener(CompleteDispatcher dispatcher) {
        return dispatcher.listener;
    }
}
