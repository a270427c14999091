/*
 * Tests whether a class descriptor counts as built-in: either its name from
 * DescriptorUtilsKt.oOO00OO0 is in the registry's set, or it carries the registry's marker
 * annotation.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt;

public final class BuiltInsChecker {
    public static final boolean isBuiltIn(ClassDescriptor classDescriptor) {
        return isBuiltInOrAnnotated(classDescriptor);
    }

    public static final boolean isBuiltInOrAnnotated(ClassDescriptor classDescriptor) {
        // The set check runs first, and the annotation lookup happens only when the name is not
        // found.
        return BuiltInsRegistry.getBuiltInFqNames().contains(DescriptorUtilsKt.oOO00OO0(classDescriptor))
                || classDescriptor.getAnnotations().hasAnnotation(BuiltInsRegistry.getBuiltInAnnotationName());
    }
}
