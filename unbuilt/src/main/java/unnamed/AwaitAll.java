/*
 * Suspends a caller until every Deferred in an array has completed, then resumes it with their
 * results in array order. await starts each Deferred and attaches one ChildContinuation per
 * Deferred. A single DisposeHandlersOnCancel is shared by all the children so every attached
 * handle can be dropped together. The children share notCompletedCount: each normal completion
 * decrements it, and the one that brings it to zero builds the result list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.Result;
import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AwaitAll<T> {
    /**
     * The updater finds the field by name and needs a volatile int, so renaming notCompletedCount
     * or changing its type breaks class initialization.
     */
    public static final AtomicIntegerFieldUpdater NOT_COMPLETED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AwaitAll.class,
            "notCompletedCount");
    public volatile int notCompletedCount;
    public final Deferred<T>[] deferreds;

    public AwaitAll(@NotNull Deferred<? extends T>[] deferreds) {
        this.deferreds = (Deferred<T>[]) deferreds;
        // Starts at the array length. For example, three deferreds give 3, and the third normal
        // completion brings the count to 0.
        this.notCompletedCount = this.deferreds.length;
    }

    @Nullable
    public final Object await(@NotNull Continuation<? super List<? extends T>> continuation) {
        final CancellableContinuationImpl cont = new CancellableContinuationImpl<>(IntrinsicsKt__IntrinsicsJvmKt.intercepted(continuation), 1);
        cont.o0O00o00();
        final ChildContinuation[] nodes = new AwaitAll.ChildContinuation[this.deferreds.length];
        for (int i = 0; i < nodes.length; ++i) {
            final Deferred deferred = this.deferreds[i];
            // Each Deferred is started before its child is registered. The value returned by
            // ooo00000 becomes that child's handle so it can be disposed later.
            deferred.start();
            final ChildContinuation child = new ChildContinuation(cont, deferred);
            child.setHandle(deferred.ooo00000(child));
            nodes[i] = child;
        }
        final DisposeHandlersOnCancel disposer = new DisposeHandlersOnCancel(nodes);

        // The disposer is attached only after every handle has been set. A child that finishes
        // earlier sees a null disposer and skips disposeAll, so it never reads unset handles.
        for (final ChildContinuation node : nodes) {
            node.setDisposer(disposer);
        }
        // If the continuation already completed during registration, the handles are disposed at
        // once; otherwise the disposer is passed to cont.oOO00OO0.
        if (cont.isCompleted()) {
            disposer.disposeAll();
        } else {
            cont.oOO00OO0(disposer);
        }
        // The result is returned as is. Only when it is the object from
        // CoroutineSingletons.ooOooO00() is DebugProbes.ooOOooO0 also called with the caller's
        // continuation.
        final Object result = cont.o0o00O0O();
        if (result == CoroutineSingletons.ooOooO00()) {
            DebugProbes.ooOOooO0(continuation);
        }
        return result;
    }

    /**
     * All children share one instance of this handler. Its invoke ignores the cause it receives
     * and disposes every child's handle.
     */
    public final class DisposeHandlersOnCancel extends CancelHandler {
        public final ChildContinuation[] nodes;

        public DisposeHandlersOnCancel(@NotNull final ChildContinuation[] nodes) {
            this.nodes = nodes;
        }

        @Override
        public Object invoke(Object o) {
            o000OOo((Throwable) o);
            return UnitValue.INSTANCE;
        }

        public void o000OOo(@Nullable Throwable cause) {
            this.disposeAll();
        }

        @NotNull
        public String toString() {
            return "DisposeHandlersOnCancel[" + this.nodes + ']';
        }

        public final void disposeAll() {
            for (final ChildContinuation node : this.nodes) {
                node.getHandle().dispose();
            }
        }
    }

    public final class ChildContinuation extends JobNode<Job> {
        @NotNull
        public final CancellableContinuation<List<? extends T>> continuation;
        @NotNull
        public DisposableHandle handle;
        /**
         * Volatile, so a disposer written by await is visible to a completion running on another
         * thread.
         */
        public volatile Object _disposer;

        @Override
        public Object invoke(Object o) {
            o000O0o0((Throwable) o);
            return UnitValue.INSTANCE;
        }

        @NotNull
        public final DisposableHandle getHandle() {
            // A read before setHandle reaches Intrinsics.oO00o0o with the field name; if that
            // returns, throw null raises NullPointerException.
            if (this.handle == null) {
                Intrinsics.oO00o0o("handle");
                throw null;
            }
            return this.handle;
        }

        public final void setHandle(@NotNull final DisposableHandle handle) {
            this.handle = handle;
        }

        /**
         * A non-null cause goes to continuation.oO0Oo00o. Only when that returns a non-null token
         * is ooo0ooo called with it, and then every handle is disposed if the disposer is already
         * set.
         */
        public void o000O0o0(@Nullable Throwable cause) {
            if (cause != null) {
                final Object token = this.continuation.oO0Oo00o(cause);
                if (token != null) {
                    this.continuation.ooo0ooo(token);
                    final DisposeHandlersOnCancel disposer = this.getDisposer();
                    if (disposer != null) {
                        disposer.disposeAll();
                    }
                }
            } else if (AwaitAll.NOT_COMPLETED_UPDATER.decrementAndGet(AwaitAll.this) == 0) {
                final Continuation resumed = this.continuation;
                final Deferred[] completed = AwaitAll.this.deferreds;
                final Collection results = new ArrayList(completed.length);
                for (final Deferred deferred : completed) {
                    results.add(deferred.ooOOooO0());
                }
                resumed.resumeWith(Result.constructor_impl(results));
            }
        }

        public final void setDisposer(@Nullable final AwaitAll<T>.DisposeHandlersOnCancel disposer) {
            this._disposer = disposer;
        }

        @Nullable
        public final AwaitAll<T>.DisposeHandlersOnCancel getDisposer() {
            return (AwaitAll<T>.DisposeHandlersOnCancel) this._disposer;
        }

        public ChildContinuation(@NotNull final CancellableContinuation<? super List<? extends T>> continuation, @NotNull final Job job) {
            super(job);
            this.continuation = (CancellableContinuation<List<? extends T>>) (CancellableContinuation) continuation;
            this._disposer = null;
        }
    }
}
