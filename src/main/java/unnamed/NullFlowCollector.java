/*
 * Implements FlowCollector with an emit that throws NullPointerException on every call, since Java
 * throws that for throw null.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullFlowCollector implements FlowCollector {

    @Override
    @Nullable
    public Object emit(Object obj, @NotNull Continuation cont) {
        throw null;
    }
}
