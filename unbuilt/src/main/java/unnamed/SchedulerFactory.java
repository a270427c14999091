package unnamed;

import org.jetbrains.annotations.NotNull;

public final class SchedulerFactory {
    @NotNull
    public static final Scheduler createScheduler() {
        return new ThreadScheduler(Thread.currentThread());
    }
}
