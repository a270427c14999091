/*
 * Implements CallStackFrame as a frame that reports no caller, returning null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class NullCallerFrame implements CallStackFrame {

    @Override
    @Nullable
    public CallStackFrame getCallerFrame() {
        return null;
    }
}
