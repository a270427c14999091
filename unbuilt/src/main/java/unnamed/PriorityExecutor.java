/*
 * Executor that runs tasks on a thread pool whose queue orders PriorityTask instances by priority,
 * then by submission order. execute stamps each PriorityTask with a number from a static counter
 * shared by all instances before handing it to the pool. The comparator chosen at construction
 * uses that number to break ties, oldest first for FIFO and newest first otherwise.
 */
package unnamed;

import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public class PriorityExecutor implements Executor {
    /**
     * Static, so sequence numbers keep increasing across every PriorityExecutor in the process
     * rather than per instance.
     */
    public final static AtomicLong sequenceGenerator = new AtomicLong(0);
    public final ThreadPoolExecutor executor;
    private static class DefaultThreadFactory implements ThreadFactory {
        public final AtomicInteger threadCounter = new AtomicInteger(1);


        DefaultThreadFactory() {
        }

        @Override
        public Thread newThread(Runnable r) {
            // The factory is a single static instance, so threads from all pools are named xTID#1,
            // xTID#2 and so on in one series.
            Thread result = new Thread(r, "xTID#" + threadCounter.getAndIncrement());

            return result;
        }
    }

    public PriorityExecutor(int poolSize, boolean FIFO) {
        // 256 is only the initial capacity: a PriorityBlockingQueue grows without bound and always
        // accepts, so the pool does not start threads beyond poolSize because of queue pressure.
        BlockingQueue<Runnable> queue = new PriorityBlockingQueue<Runnable>(256, FIFO ? FIFO_CMP : LIFO_CMP);
        executor = new ThreadPoolExecutor(poolSize, 256, 1L, TimeUnit.SECONDS, queue, sThreadFactory);
    }

    @Override
    public void execute(Runnable r) {
        // The number is stamped before the task reaches the pool, because the comparators read it
        // as soon as the task is queued; plain Runnables are passed through unstamped.
        if (r instanceof PriorityTask) {
            ((PriorityTask) r).sequenceNumber = sequenceGenerator.getAndIncrement();
        }
        executor.execute(r);
    }

    public static final ThreadFactory sThreadFactory = new DefaultThreadFactory();
    public static final Comparator<Runnable> FIFO_CMP = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable lhs, Runnable rhs) {
            // Unless both tasks are PriorityTask they compare as equal, so plain Runnables get no
            // defined order.
            if (!(lhs instanceof PriorityTask && rhs instanceof PriorityTask)) return 0;

            PriorityTask lPriorityTask = (PriorityTask) lhs;
            PriorityTask rPriorityTask = (PriorityTask) rhs;

            // Lower ordinal goes first: ordinals 0 and 2 give -2, so the ordinal-0 task is taken
            // ahead. On a tie, sequence 5 versus 7 gives -2 and the older task 5 runs first.
            int result = lPriorityTask.priority.ordinal() - rPriorityTask.priority.ordinal();
            return result == 0
                    ? (int) (lPriorityTask.sequenceNumber - rPriorityTask.sequenceNumber)
                    : result;
        }
    };
    public static final Comparator<Runnable> LIFO_CMP = new Comparator<Runnable>() {
        @Override
        public int compare(Runnable lhs, Runnable rhs) {
            if (!(lhs instanceof PriorityTask && rhs instanceof PriorityTask)) return 0;
            PriorityTask lPriorityTask = (PriorityTask) lhs;
            PriorityTask rPriorityTask = (PriorityTask) rhs;

            // Same priority rule as FIFO_CMP with the tie-break reversed: sequence 5 versus 7
            // gives 2, so the newer task 7 runs first.
            int result = lPriorityTask.priority.ordinal() - rPriorityTask.priority.ordinal();
            return result == 0
                    ? (int) (rPriorityTask.sequenceNumber - lPriorityTask.sequenceNumber)
                    : result;
        }
    };
}
