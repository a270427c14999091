/*
 * Declares a nullable name accessor and a shared EMPTY instance whose getName always returns null.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public interface NamedItem {
    @Nullable
    String getName();

    NamedItem EMPTY = new NamedItem() {
        @Nullable
        @Override
        public String getName() {
            return null;
        }
    };
}
