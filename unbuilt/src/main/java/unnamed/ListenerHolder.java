/*
 * Holds an executor and a nullable completion listener guarded by lock. onComplete checks under
 * the lock that the listener is still set, and returns without doing anything if it was cleared.
 * Otherwise it releases the lock and posts a DispatchRunnable carrying this holder and the task to
 * the executor. Static accessors expose the lock and listener from outside the instance.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ListenerHolder<TResult> implements OnCompleteListener<TResult> {
    public final Object lock = new Object();
    public final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    public OnCompleteListener2<TResult> listener;

    public ListenerHolder(@NonNull Executor executor, @NonNull OnCompleteListener2<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    /**
     * Hands the task to the listener on the executor, unless the listener has been cleared.
     * @param task the task being tracked
     */
    @Override
    public final void onComplete(@NonNull Task<TResult> task) {
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }

        executor.execute(new DispatchRunnable(this, task));

    }

    public static Object getLock(ListenerHolder holder) {
        return holder.lock;
    }

    public static OnCompleteListener2 getListener(ListenerHolder holder) {
        return holder.listener;
    }
}
