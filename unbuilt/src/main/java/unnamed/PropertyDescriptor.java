/*
 * Contract for a property declaration. It gives the property's original form, its optional getter
 * and setter, the properties it overrides, its accessors, its declared type and an optional
 * backing or delegate field. substitute yields a PropertyDescriptor for a given TypeSubstitutor.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PropertyDescriptor extends CallableMemberDescriptor, VariableDescriptor {
    @NotNull
    PropertyDescriptor getOriginal();

    @Nullable
    PropertyGetterDescriptor getGetter();
    @Nullable
    PropertySetterDescriptor getSetter();

    PropertyDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    @NotNull
    @Override
    Collection<? extends PropertyDescriptor> getOverriddenDescriptors();

    @NotNull
    List<PropertyAccessorDescriptor> getAccessors();

    @NotNull
    @Override
    KotlinType getType();

    /**
     * Either field may be null, so callers check before use.
     */
    @Nullable
    FieldDescriptor getBackingField();
    @Nullable
    FieldDescriptor getDelegateField();
}
