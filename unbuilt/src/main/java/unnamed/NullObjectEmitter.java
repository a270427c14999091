package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullObjectEmitter implements EmittedValue<Object> {

    @Nullable
    @Override
    public Object emit(Object value, @NotNull Continuation continuation) {
        throw null;
    }

}
