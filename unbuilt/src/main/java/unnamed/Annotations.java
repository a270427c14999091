/*
 * Defines a read-only, iterable set of annotations that can be looked up by FqName, with a shared
 * EMPTY instance and a factory. Companion.create returns EMPTY for an empty list and otherwise
 * wraps the list in AnnotationsImpl. AnnotationsUtilKt gives a linear lookup by fqName, and
 * hasAnnotation builds on it.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Annotations extends Iterable<Annotation2>, Annotated2 {
    /**
     * Static handle to the companion, so callers reach EMPTY and create through the interface.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @Nullable
    Annotation2 findAnnotation(@NotNull FqName name);

    boolean hasAnnotation(@NotNull FqName name);

    boolean isEmpty();


    public static final class Companion {

        @NotNull
        public final Annotations getEMPTY() {
            return EMPTY;
        }

        public static final Companion INSTANCE = new Companion();
        @NotNull
        public static final Annotations EMPTY = new Annotations() {
            @Override
            @NotNull
            public Iterator<Annotation2> iterator() {
                List<Annotation2> emptyList;
                emptyList = AnnotationsImplkt.emptyList();
                return emptyList.iterator();
            }

            @Override
            public boolean hasAnnotation(@NotNull FqName fqName) {
                return AnnotationsUtilKt.hasAnnotation(this, fqName);
            }

            public boolean isEmpty() {
                return true;
            }

            @Nullable
            public Annotation2 findAnnotation(@NotNull FqName fqName) {
                Intrinsics.checkNotNullParameter(fqName, "fqName");
                return null;
            }

            @Override
            @NotNull
            public String toString() {
                return "EMPTY";
            }
        };

        @NotNull
        public final Annotations create(@NotNull List<? extends Annotation2> annotations) {
            Intrinsics.checkNotNullParameter(annotations, "annotations");
            // Empty input shares the EMPTY singleton instead of allocating a new wrapper.
            return annotations.isEmpty() ? EMPTY : new AnnotationsImpl(annotations);
        }
    }

    public static final class AnnotationsUtilKt {
        @Nullable
        public static Annotation2 findAnnotation(@NotNull Annotations $this$findAnnotation, @NotNull FqName fqName) {
            Annotation2 found;
            Intrinsics.checkNotNullParameter($this$findAnnotation, "this");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            Iterator<Annotation2> it = $this$findAnnotation.iterator();
            while (true) {
                if (it.hasNext()) {
                    Annotation2 next = it.next();
                    if (Intrinsics.areEqual(next.getFqName(), fqName)) {
                        found = next;
                        break;
                    }
                } else {
                    found = null;
                    break;
                }
            }
            return found;
        }

        public static boolean hasAnnotation(@NotNull Annotations $this$hasAnnotation, @NotNull FqName fqName) {
            Intrinsics.checkNotNullParameter($this$hasAnnotation, "this");
            Intrinsics.checkNotNullParameter(fqName, "fqName");
            // True exactly when the receiver's own findAnnotation returns non-null, so an
            // implementation's override decides the answer.
            return $this$hasAnnotation.findAnnotation(fqName) != null;
        }
    }
}
