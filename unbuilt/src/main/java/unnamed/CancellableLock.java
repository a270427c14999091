/*
 * Wraps a Lock so that lock() waits for it in 50 ms tryLock slices and runs a cancellation check
 * between tries. A waiting thread can therefore be stopped only by that check throwing.
 * Interruption goes to a handler instead of propagating, and lock() then returns without holding
 * the lock.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

public final class CancellableLock extends LockAdapter {
    @NotNull
    public final Runnable checkCancelled;
    @NotNull
    public final ExceptionHandler<InterruptedException, Unit> interruptedExceptionHandler;

    public CancellableLock(@NotNull Runnable checkCancelled2, @NotNull ExceptionHandler<? super InterruptedException, Unit> interruptedExceptionHandler2) {
        // Uses a new ReentrantLock as the inner lock.
        this(new ReentrantLock(), checkCancelled2, interruptedExceptionHandler2);
    }

    public CancellableLock(@NotNull Lock inner, @NotNull Runnable checkCancelled2, @NotNull ExceptionHandler<? super InterruptedException, Unit> interruptedExceptionHandler2) {
        super(inner);
        this.checkCancelled = checkCancelled2;
        // The cast is safe to invoke through, because the handler accepts any supertype of
        // InterruptedException.
        this.interruptedExceptionHandler = (ExceptionHandler<InterruptedException, Unit>) interruptedExceptionHandler2;
    }

    @Override
    public void lock() {
        while (true) {
            try {
                // Example: if the lock is held for 120 ms, two 50 ms waits fail and each is
                // followed by a cancellation check, and the third try succeeds.
                if (getLock().tryLock(50, TimeUnit.MILLISECONDS)) {
                    return;
                }
                this.checkCancelled.run();
            } catch (InterruptedException e) {
                // If the handler returns normally, lock() also returns, and the caller does not
                // hold the lock.
                this.interruptedExceptionHandler.invoke(e);
                return;
            }
        }
    }
}
