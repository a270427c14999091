/*
 * Runs a coroutine block inside a new ScopeCoroutine that is bound to the caller's continuation
 * and context, and starts it undispatched on the current thread.
 */
package unnamed;

import kotlin.BuilderInference;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScopeBuilders {
    @Nullable
    public static final <R> Object runBuilder(@BuilderInference @NotNull Function2<? super CoroutineScope, ? super Continuation<? super R>, ? extends Object> block, @NotNull Continuation<? super R> completion) {
        ScopeCoroutine coroutineImpl = new ScopeCoroutine<>(completion.getContext(), completion);
        // Returns the block's value at once if the block finishes without suspending. Otherwise it
        // returns the COROUTINE_SUSPENDED marker, which is reported to the debug probes and then
        // returned so the caller also suspends.
        Object result = UndispatchedKt.startUndispatchedOrReturn(coroutineImpl, coroutineImpl, block);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(completion);
        }
        return result;
    }
}
