/*
 * Treats a Kotlin type as an error type when its unwrapped form is an ErrorType instance.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeUtils {
    public static final boolean isErrorType(@NotNull KotlinType type) {
        return type.unwrap() instanceof ErrorType;
    }
}
