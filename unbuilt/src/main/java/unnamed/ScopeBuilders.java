package unnamed;

import kotlin.BuilderInference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScopeBuilders {
    @Nullable
    public static final <R> Object runBuilder(@BuilderInference @NotNull SuspendBlock<? super CoroutineScopeHandle, ? super CoroutineContinuation<? super R>, ? extends Object> block, @NotNull CoroutineContinuation<? super R> completion) {
        ScopedCoroutine coroutineImpl = new ScopedCoroutine<>(completion.getContext(), completion);
        Object result = UndispatchedStarter.startUndispatched(coroutineImpl, coroutineImpl, block);
        if (result == CoroutineIntrinsics.suspendedMarker()) {
            DebugProbeHooks.probeSuspended(completion);
        }
        return result;
    }
}
