package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.jetbrains.annotations.NotNull;

/**
 * Passes lock and unlock to the wrapped lock; callers must pair each lock() with an unlock() on
 * that same lock.
 */
public class LockAdapter implements Lockable {
   @NotNull
   public final Lock lock;

   @NotNull
   public final Lock getLock() {
      return this.lock;
   }

   @Override
   public void lock() {
      this.lock.lock();
   }

   @Override
   public void unlock() {
      this.lock.unlock();
   }

   public LockAdapter(@NotNull Lock lock) {
      this.lock = lock;
   }

   // Uses a new ReentrantLock instead of the given one when bit 0 of the mask is set.
   public LockAdapter(Lock lock, int mask, ConstructorMarker marker) {
      this((mask & 1) != 0 ? new ReentrantLock() : lock);
   }
}
