/*
 * Describes a Kotlin type argument: its type, its variance, whether it is a star projection, and a
 * substituted projection produced with a KotlinTypeRefiner.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;

public interface TypeProjection extends Annotated {
    @NotNull
    KotlinType getType();

    @NotNull
    Variance getProjectionKind();

    boolean isStarProjection();

    @NotNull
    TypeProjection substitute(@NotNull KotlinTypeRefiner kotlinTypeRefiner);
}
