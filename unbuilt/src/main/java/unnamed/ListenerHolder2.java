/*
 * Declares a slot for a non-null AdHandler listener, with a setter and getter.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ListenerHolder2 {

    void setListener(@NonNull AdHandler listener);

    @NonNull
    AdHandler getListener();
}
