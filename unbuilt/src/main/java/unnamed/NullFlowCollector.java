package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullFlowCollector implements EmittedValue {

    @Override
    @Nullable
    public Object emit(Object obj, @NotNull Continuation cont) {
        throw null;
    }
}
