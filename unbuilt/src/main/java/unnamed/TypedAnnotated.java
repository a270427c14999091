/*
 * Redeclares getType from Typed with a non-null KotlinType result.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface TypedAnnotated extends Typed {
    @Override
    @NotNull
    KotlinType getType();
}
