/*
 * Declares equality tests for pairs of KotlinType values, one for item identity and one for
 * content, with a shared default instance. A nested interface does the same for pairs of
 * TypeConstructor.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface PairPredicates {
    /**
     * As an interface field, this is implicitly public, static and final, and is set when the
     * interface is first initialized.
     */
    PairPredicates defaultInstance = DefaultPairPredicates.Companion.getDefault();

    boolean isSameItem(@NotNull KotlinType a, @NotNull KotlinType b);

    boolean isSameContent(@NotNull KotlinType a, @NotNull KotlinType b);

    interface PairMatcher {
        boolean matchPair(@NotNull TypeConstructor a, @NotNull TypeConstructor b);
    }
}
