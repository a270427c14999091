/*
 * Buffers channel elements in a circular array guarded by one lock: head indexes the oldest
 * element and size counts the buffered ones. Senders go through offerInternal, which either hands
 * the element straight to a waiting receiver or reserves space with onFullBuffer and writes it
 * with storeElement. Receivers go through pollInternal or pollSelectInternal, which take the head
 * element and, when the buffer was full, move one waiting sender's element into the freed slot.
 * The array starts at min(capacity, 8) slots and doubles up to capacity. Suspended senders and
 * receivers are resumed only after the lock is released.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.internal.UndeliveredElementException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class FixedCapacityChannel<E> extends AbstractChannel<E> {

    /**
     * Upper bound on buffered elements, at least 1; the array is never allocated larger than this.
     */
    public final int capacity;
    /**
     * Decides what a send does at capacity: SUSPEND fails the offer, DROP_LATEST discards the new
     * element, and DROP_OLDEST overwrites the oldest one.
     */
    public final BufferOverflow onBufferOverflow;

    /**
     * offerInternal, both poll methods and onCancelIdempotent change buffer, head and size only
     * while holding this lock.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public Object[] buffer;
    /**
     * Volatile, so isBufferEmpty and isBufferFull see the latest value without taking the lock.
     */
    public volatile int size;

    /**
     * Array index of the oldest element; logical position i lives at (head + i) % buffer.length.
     */
    public int head;

    public FixedCapacityChannel(int capacity, @NotNull BufferOverflow onBufferOverflow, @Nullable ExceptionHandler<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
        this.capacity = capacity;
        this.onBufferOverflow = onBufferOverflow;
        // A capacity below 1 is rejected with IllegalArgumentException.
        if ((capacity < 1 ? 0 : 1) == 0) {
            String message = "ArrayChannel capacity must be at least 1, but " + capacity + " was specified";
            throw new IllegalArgumentException(message
                    .toString());
        }
        // Growth is left to ensureCapacity, so a large capacity is not allocated in full up front;
        // for example, capacity 100 starts with 8 slots.
        this.buffer = new Object[Math.min(capacity, 8)];
        ArrayHelpers.fillDefault(buffer, ChannelSymbols.EMPTY, 0, 0, 6, null);
        size = 0;
    }

    /**
     * Writes element at logical position indexFromHead, which the offer path sets to the current
     * size. Below capacity it grows the array if needed and appends. At capacity, which the
     * assertion expects only under DROP_OLDEST, it replaces the oldest element.
     */
    public final void storeElement(int indexFromHead, E element) {
        if (indexFromHead < capacity) {
            ensureCapacity(indexFromHead);
            Object[] buffer = this.buffer;
            buffer[(head + indexFromHead) % buffer.length] = element;
        } else {
            if (DebugFlags.assertionsEnabled() && (onBufferOverflow == BufferOverflow.DROP_OLDEST ? 1 : 0) == 0) {
                throw new AssertionError();
            }
            // buffer is full: drop the oldest element and queue the new one
            Object[] buffer = this.buffer;
            // By this point the array has grown to capacity, so (indexFromHead + head) % length
            // equals head and the new element lands in the slot just cleared. Advancing head then
            // makes it the newest. Example: capacity 3, head 0, [a,b,c] plus d gives slot 0 = d,
            // head 1, order b,c,d.
            buffer[head % buffer.length] = null; // removed one (the first one)
            buffer[(indexFromHead + head) % buffer.length] = element; // put the new one to the end
            head = (head + 1) % buffer.length;
        }
    }

    /**
     * When position indexFromHead does not fit, allocates min(2 * length, capacity) slots and
     * copies the indexFromHead elements in order, so the oldest moves to index 0 and head resets
     * to 0. Example: length 8, head 5 copies slots 5,6,7,0..4 into 0..7.
     */
    public final void ensureCapacity(int indexFromHead) {
        if (indexFromHead >= buffer.length) { // should grow
            int newSize = Math.min(buffer.length * 2, capacity);
            Object[] newBuffer = new Object[newSize];
            for (int i = 0; i < indexFromHead; i++) newBuffer[i] = buffer[(head + i) % buffer.length];
            // Slots after the copied elements are marked EMPTY.
            ArrayHelpers.fill(newBuffer, ChannelSymbols.EMPTY, indexFromHead, newSize);
            buffer = newBuffer;
            head = 0;
        }
    }

    /**
     * Judges an offer by the size before the send. With room, it reserves the slot by raising size
     * and returns null. When full, SUSPEND returns OFFER_FAILED and DROP_LATEST returns
     * OFFER_SUCCESS without storing anything. DROP_OLDEST returns null with size unchanged, so
     * storeElement overwrites the oldest element.
     */
    public final MarkerToken onFullBuffer(int currentSize) {
        if (currentSize < capacity) {
            size = currentSize + 1;
            return null; // no close or error
        } else {
            switch (onBufferOverflow) {
                case SUSPEND:
                    return ChannelSymbols.OFFER_FAILED;
                case DROP_LATEST:
                    return ChannelSymbols.OFFER_SUCCESS;
                case DROP_OLDEST:
                    return null; // allows sending, but will drop
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    @NotNull
    @Override
    public String getBufferDebugString() {
        return "(buffer:capacity=" + capacity + ",size=" + size + ")";
    }

    @Override
    public final boolean isBufferFull() {
        // Reports full only under SUSPEND, because the drop modes accept every send even at
        // capacity.
        return size == capacity && onBufferOverflow == BufferOverflow.SUSPEND;
    }

    @Override
    public final boolean isBufferEmpty() {
        return size == 0;
    }

    @Override
    public boolean o0OoOOO0() {
        // Runs the inherited o0OoOOO0 under the lock, so it does not interleave with buffer
        // updates.
        lock.lock();
        try {
            return super.o0OoOOO0();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean o0O0Oo() {
        return false;
    }

    @Override
    public final boolean oOooo00O() {
        return false;
    }

    /**
     * Drains the buffer on cancellation. Under the lock it passes each buffered element that is
     * not EMPTY to onUndeliveredElement, resets each visited slot to EMPTY and zeroes size.
     * Handler failures are merged into one exception, which is thrown only after the lock is
     * released and super.onCancelIdempotent has run.
     */
    @Override
    public void onCancelIdempotent(boolean wasClosed) {
        ExceptionHandler<E, Unit> onUndeliveredElement = this.onUndeliveredElement;
        lock.lock();
        UndeliveredElementException undeliveredElementException;
        try {
            int size = this.size;
            undeliveredElementException = null;
            for (int i = 0; i < size; i++) {
                // head advances one slot per iteration, so the loop visits the size buffered
                // elements oldest first.
                Object value = buffer[head];
                if (onUndeliveredElement != null && value != ChannelSymbols.EMPTY) {
                    // report the dropped element, collecting any failure of the handler
                    undeliveredElementException = OnUndeliveredElementKt.callUndeliveredElementCatchingException(
                            onUndeliveredElement, (E) value, undeliveredElementException);
                }
                buffer[head] = ChannelSymbols.EMPTY;
                head = (head + 1) % buffer.length;
            }
            this.size = 0;
        } finally {
            lock.unlock();
        }
        super.onCancelIdempotent(wasClosed);
        if (undeliveredElementException != null) {
            throw undeliveredElementException;
        }
    }

    /**
     * Tries to send without suspending and returns a token: a closed marker, OFFER_FAILED or
     * OFFER_SUCCESS from onFullBuffer, OFFER_SUCCESS after buffering, or the receiver's offer
     * result after a direct hand-off.
     */
    @NotNull
    @Override
    public Object offerInternal(E element) {
        lock.lock();
        ReceiverOrClosed<E> receive;
        try {
            int size = this.size;
            ChannelClosed<?> closedOfferValue = getClosedForSend();
            if (closedOfferValue != null) {
                return closedOfferValue;
            }
            // This call may already have raised size by one to reserve a slot; the hand-off branch
            // below sets it back.
            MarkerToken full = onFullBuffer(size);
            if (full != null) {
                return full;
            }
            // When the buffer is empty, a waiting receiver, if there is one, gets the element
            // directly instead of the buffer.
            if (size == 0) {
                MarkerToken token;
                do {
                    receive = takeFirstReceiveOrPeekClosed();
                    if (receive == null) {
                        storeElement(size, element);
                        return ChannelSymbols.OFFER_SUCCESS;
                    }
                    if (receive instanceof ChannelClosed) {
                        this.size = size;
                        return receive;
                    }
                    // A null token means this receiver could not be resumed, so the loop tries the
                    // next one.
                    token = receive.tryResumeReceive(element, null);
                } while (token == null);
                if (DebugFlags.assertionsEnabled()) {
                    if (!(token == ResumeTokens.RESUME_TOKEN)) {
                        throw new AssertionError();
                    }
                }
                // The element went to a receiver rather than the buffer, so size returns to its
                // value before the send.
                this.size = size;
            } else {
                storeElement(size, element);
                return ChannelSymbols.OFFER_SUCCESS;
            }
        } finally {
            lock.unlock();
        }
        // The hand-off is completed after unlock, so the receiver is resumed outside the locked
        // section.
        receive.completeResumeReceive(element);
        return receive.getOfferResult();
    }

    @Nullable
    @Override
    public Object enqueueSend(@NotNull Sender send) {
        lock.lock();
        try {
            // Queue changes run under the same lock as buffer changes, which orders them against
            // offers and polls.
            return super.enqueueSend(send);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean enqueueReceiveInternal(@NotNull Receiver<? super E> receive) {
        lock.lock();
        try {
            // Receivers are enqueued under the buffer lock for the same ordering as enqueueSend.
            return super.enqueueReceiveInternal(receive);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Takes the oldest element without suspending. Returns that element, a closed marker, or
     * POLL_FAILED when the buffer is empty and open. If the buffer was at capacity, one waiting
     * sender's element moves into the freed space so the buffer stays full, and that sender is
     * completed after unlock.
     */
    @Nullable
    @Override
    public Object pollInternal() {
        Sender sender = null;
        Object result;
        lock.lock();
        try {
            int size = this.size;
            if (size == 0) {
                Object aSend = getClosedForSend();
                return aSend == null ? ChannelSymbols.POLL_FAILED : aSend;
            }
            // size > 0: receive an element from front
            Object[] buffer = this.buffer;
            result = buffer[head];
            buffer[head] = null;
            this.size = size - 1; // update size before checking queue (!!!)
            Object replacement = ChannelSymbols.POLL_FAILED; // send queue head element here or bail out when no senders
            // Only a buffer that was at capacity is refilled from the send queue.
            if (size == capacity) {
                while (true) {
                    sender = takeFirstSendOrPeekClosed();
                    if (sender == null) {
                        break;
                    }
                    MarkerToken token = sender.tryResumeSend(null);
                    // A non-null token means this sender was resumed, so its element becomes the
                    // replacement.
                    if (token != null) {
                        if (DebugFlags.assertionsEnabled()) {
                            if (!(token == ResumeTokens.RESUME_TOKEN)) {
                                throw new AssertionError();
                            }
                        }
                        replacement = sender.getPollResult();
                        break;
                    } else {
                        // the sender could not be resumed: report its element as undelivered
                        sender.undeliveredElement();
                    }
                }

            }
            // Size goes back to its old value because one element left and one arrived. With a
            // full array, (head + size) % length is head, the slot just emptied, which becomes the
            // tail once head advances. Example: capacity 2, [a,b], sender c gives result a and
            // order b,c.
            if (replacement != ChannelSymbols.POLL_FAILED && !(replacement instanceof ChannelClosed)) {
                this.size = size; // restore size
                Object[] buffer2 = this.buffer;
                buffer2[(head + size) % buffer2.length] = replacement;
            }
            head = (head + 1) % this.buffer.length;
        } finally {
            lock.unlock();
        }
        if (sender != null) {
            sender.completeResumeSend();
        }
        return result;
    }

    /**
     * Works like pollInternal but inside a select, where taking a sender's element goes through
     * performAtomicTrySelect. Whenever the selection turns out to be claimed elsewhere, the
     * removed element and size are restored and the already-selected marker is returned.
     */
    @Nullable
    @Override
    public Object pollSelectInternal(@NotNull Selection<?> selection) {
        Sender sender = null;
        Object result;
        lock.lock();
        try {
            int size = this.size;
            if (size == 0) {
                Object aSend = getClosedForSend();
                return aSend == null ? ChannelSymbols.POLL_FAILED : aSend;
            }
            // size > 0: receive an element from front
            Object[] buffer = this.buffer;
            result = buffer[head];
            buffer[head] = null;
            this.size = size - 1; // update size before checking queue (!!!)
            Object replacement = ChannelSymbols.POLL_FAILED; // send queue head element here or bail out when no senders
            if (size == capacity) // will have to check the queue of senders
                while (true) {
                    // A fresh describeTryPoll descriptor is built for every attempt, including
                    // retries after RETRY_ATOMIC.
                    LinkedListNode.RemoveFirstOp offerOp = describeTryPoll();
                    Object select = selection.performAtomicTrySelect(offerOp);
                    // null means the selection and the removal both succeeded, and the op's result
                    // is the sender whose element refills the buffer.
                    if (select == null) {
                        sender = (Sender) offerOp.getResult();
                        replacement = sender.getPollResult();
                        break;
                    }
                    if (select == ChannelSymbols.POLL_FAILED) {
                        break;
                    }
                    if (select == AtomicSymbols.RETRY_ATOMIC) continue; // retry the attempt
                    if (select == SelectSymbols.getAlreadySelected()) {
                        this.size = size; // restore size
                        this.buffer[head] = result; // restore head
                        return select;
                    } else if (select instanceof ChannelClosed) {
                        // A closed marker is not stored in the buffer, but it still receives
                        // completeResumeSend after unlock.
                        sender = (Sender) select;
                        replacement = select;
                        break;
                    } else {
                        String message = "performAtomicTrySelect(describeTryOffer) returned " + select;
                        throw new IllegalStateException(message
                                .toString());
                    }
                }
            if (replacement != ChannelSymbols.POLL_FAILED && !(replacement instanceof ChannelClosed)) {
                this.size = size; // restore size
                Object[] buffer2 = this.buffer;
                buffer2[(head + size) % buffer2.length] = replacement;
            } else {
                // When no sender element refilled the buffer, trySelect must claim the selection
                // before the removal can stand.
                if (!selection.trySelect()) { // cannot complete selection attempt
                    this.size = size; // restore size
                    this.buffer[head] = result; // restore head
                    return SelectSymbols.getAlreadySelected();
                }
            }
            head = (head + 1) % this.buffer.length;
        } finally {
            lock.unlock();
        }
        if (sender != null) {
            sender.completeResumeSend();
        }
        return result;
    }
}
