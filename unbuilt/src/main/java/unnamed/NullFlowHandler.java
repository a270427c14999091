package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullFlowHandler implements FlowCollector {
    
    @Override
    @Nullable
    public Object ooOooO00(@NotNull EmittedValue flow, @NotNull Continuation cont) {
        throw null;
    }
}
