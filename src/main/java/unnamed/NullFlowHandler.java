/*
 * Implements Flow with a collect that ignores its collector and throws NullPointerException, as
 * Java does for throw null.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NullFlowHandler implements Flow {
    
    @Override
    @Nullable
    public Object collect(@NotNull kotlinx.coroutines.flow.FlowCollector flow, @NotNull Continuation cont) {
        throw null;
    }
}
