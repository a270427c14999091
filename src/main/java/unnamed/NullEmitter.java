/*
 * A raw-typed FlowCollector whose emit always throws a NullPointerException through throw null, so
 * it never returns or suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullEmitter implements FlowCollector {

    @Nullable
    @Override
    public Object emit(Object value, @NotNull Continuation continuation) {
        throw null;
    }

}
