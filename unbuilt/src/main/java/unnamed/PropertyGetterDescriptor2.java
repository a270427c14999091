/*
 * Builds a property descriptor from a getter method and an optional setter. Modality, visibility
 * and source come from the getter, and the name comes from the overridden property.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PropertyGetterDescriptor2 extends PropertyDescriptorBase {
    public PropertyGetterDescriptor2(@NotNull ClassDescriptor containingClass, @NotNull PropertyGetter getterMethod, @Nullable PropertyGetter setterMethod, @NotNull PropertyDescriptor overriddenProperty) {
        // Annotations are always empty and the kind is always DECLARATION. The fifth argument is
        // true exactly when a setter is given.
        super(containingClass, Annotations.EMPTY.getEmptyAnnotations(), getterMethod.getModality(), getterMethod.getVisibility(), setterMethod != null, overriddenProperty.getName(), getterMethod.getSource(), null, CallableMemberDescriptor.Kind.DECLARATION, false, null);
        // These checks run only after super has already dereferenced getterMethod and
        // overriddenProperty, so a null there fails inside the super call first.
        Intrinsics.checkNotNullParameter(containingClass, "ownerDescriptor");
        Intrinsics.checkNotNullParameter(getterMethod, "getterMethod");
        Intrinsics.checkNotNullParameter(overriddenProperty, "overriddenProperty");
    }
}
