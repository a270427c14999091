/*
 * Combines two Annotations, returning one argument unchanged when the other is empty and wrapping
 * both in a CompositeAnnotations only when neither is empty.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.CompositeAnnotations;

import org.jetbrains.annotations.NotNull;

public final class AnnotationsKt {
    @NotNull
    public static final Annotations merge(@NotNull Annotations first, @NotNull Annotations second) {
        if (first.isEmpty()) {
            return second;
        }
        if (second.isEmpty()) {
            return first;
        }
        return new CompositeAnnotations(first, second);
    }
}
