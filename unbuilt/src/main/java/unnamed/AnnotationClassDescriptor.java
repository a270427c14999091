/*
 * Wraps a reflected Java annotation as an annotation descriptor. The optional retention Name goes
 * to the base class, and each getArguments call builds an argument list from the stored
 * annotation.
 */
package unnamed;

import java.lang.annotation.Annotation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AnnotationClassDescriptor extends AnnotationDescriptorBase implements AnnotationDescriptor {
    @NotNull
    public final Annotation annotation;

    @Override
    @NotNull
    public AnnotationArgumentList getArguments() {
        // Builds a new list object on every call; nothing is cached.
        return new AnnotationArgumentListImpl(this.annotation);
    }

    public AnnotationClassDescriptor(@Nullable Name retention, @NotNull Annotation annotation) {
        super(retention);
        // Runs after super(retention) because Java requires the super call first.
        Intrinsics.checkNotNullParameter(annotation, "annotation");
        this.annotation = annotation;
    }


}
