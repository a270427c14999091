package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ValueCollector for EmittedValue items that carries a WritableState reference alongside its emit
 * method.
 */
public final class EmitCollector implements ValueCollector<EmittedValue> {

    public WritableState state;

    @Override
    @Nullable
    public Object emit(@NotNull EmittedValue value, @NotNull Completion completion) {
        throw null;
    }
}
