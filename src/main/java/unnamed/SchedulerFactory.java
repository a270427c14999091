/*
 * Creates a blocking coroutine event loop bound to whichever thread calls createScheduler, so call
 * it from that thread.
 */
package unnamed;

import kotlinx.coroutines.BlockingEventLoop;
import kotlinx.coroutines.EventLoop;
import org.jetbrains.annotations.NotNull;

public final class SchedulerFactory {
    @NotNull
    public static final EventLoop createScheduler() {
        return new BlockingEventLoop(Thread.currentThread());
    }
}
