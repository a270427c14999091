/*
 * Base receiver parameter descriptor named <this>, whose type comes from getValue().getType(). It
 * has no receivers, type parameters, value parameters, overridden descriptors or default value. It
 * uses the default visibility and no source, and it returns itself as its original. Each non-null
 * result and argument is checked, and any null goes through reportNullError, which builds a
 * message and throws. substitute maps the type through a TypeSubstitutor and wraps a changed type
 * in a new SubstitutedReceiver.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class AbstractReceiverParameterDescriptor extends DeclarationDescriptorImpl implements ReceiverParameterDescriptor {
    /**
     * Shared by every instance and passed as the name to the superclass constructor.
     */
    public static final Name RECEIVER_NAME = Name.identifier("<this>");

    public AbstractReceiverParameterDescriptor(@NotNull Annotations annotations) {
        super(annotations, RECEIVER_NAME);
    }

    @Override
    @Nullable
    public ReceiverParameterDescriptor getDispatchReceiver() {
        return null;
    }

    @Override
    @Nullable
    public ReceiverParameterDescriptor getExtensionReceiver() {
        return null;
    }

    @NotNull
    public TypedAnnotated getThisDescriptor() {
        return this;
    }

    @Override
    @Nullable
    public KotlinType getReturnType() {
        // Delegates to getType, so it gets the same null check.
        return this.getType();
    }

    @Override
    @NotNull
    public SourceElement getSource() {
        SourceElement source = SourceElement.NO_SOURCE;
        if (source == null) {
            // reportNullError always throws, so the following throw null never runs; it only ends
            // the branch for the compiler.
            reportNullError(8);
            throw null;
        } else {
            return source;
        }
    }

    @Override
    @NotNull
    public KotlinType getType() {
        // Derived from the value held by the subclass, so a null type from it fails here with code
        // 3.
        KotlinType type = this.getValue().getType();
        if (type == null) {
            reportNullError(3);
            throw null;
        } else {
            return type;
        }
    }

    @Override
    @NotNull
    public List<TypeParameter> getTypeParameters() {
        List<TypeParameter> list = Collections.emptyList();
        if (list == null) {
            reportNullError(2);
            throw null;
        } else {
            return list;
        }
    }

    @Override
    public boolean hasDefaultValue() {
        return false;
    }

    @Override
    @NotNull
    public DescriptorVisibility getVisibility() {
        DescriptorVisibility visibility = DescriptorVisibilities.DEFAULT;
        if (visibility == null) {
            reportNullError(6);
            throw null;
        } else {
            return visibility;
        }
    }

    @Override
    public OriginalDescriptor getOriginal() {
        // The result of getThisDescriptor is ignored; the instance itself is returned as the
        // original.
        this.getThisDescriptor();
        return this;
    }

    @Override
    public <R, D> R accept(DeclarationDescriptorVisitor<R, D> visitor, D data) {
        return visitor.visitReceiverParameterDescriptor(this, data);
    }

    @Override
    @NotNull
    public List<ValueParameter> getValueParameters() {
        List<ValueParameter> list = Collections.emptyList();
        if (list == null) {
            reportNullError(4);
            throw null;
        } else {
            return list;
        }
    }

    @Override
    @NotNull
    public Collection<? extends OriginalDescriptor> getOverriddenDescriptors() {
        Set<OriginalDescriptor> set = Collections.emptySet();
        if (set == null) {
            reportNullError(5);
            throw null;
        } else {
            return set;
        }
    }

    @Override
    public CopyableDescriptor getOriginalCopy() {
        this.getThisDescriptor();
        return this;
    }

    @Override
    @Nullable
    public ReceiverParameterDescriptor substitute(@NotNull TypeSubstitutor substitutor) {
        if (substitutor == null) {
            reportNullError(1);
            throw null;
        } else if (substitutor.isEmpty()) {
            return this;
        } else {
            KotlinType substitutedType;
            // A receiver whose container is a class is substituted with out variance; any other
            // container uses invariant substitution.
            if (this.getContainingDeclaration() instanceof ClassDescriptor) {
                substitutedType = substitutor.substitute(this.getType(), Variance.OUT_VARIANCE);
            } else {
                substitutedType = substitutor.substitute(this.getType(), Variance.INVARIANT);
            }

            // A null from the substitutor is passed straight back to the caller as a null
            // descriptor.
            if (substitutedType == null) {
                return null;
            } else {
                // If the substitutor returns the very same type object, this instance is reused.
                // Otherwise a new receiver is created with the same containing declaration and
                // annotations but the new type.
                return (ReceiverParameterDescriptor)(substitutedType == this.getType() ? this : new SubstitutedReceiver(this.getContainingDeclaration(), new TypeHolder(substitutedType), this.getAnnotations()));
            }
        }
    }

    public static void reportNullError(int code) {
        String message;
        switch (code) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                message = "@NotNull method %s.%s must not return null";
                break;
            default:
                message = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
        }

        int argCount;
        switch (code) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                argCount = 2;
                break;
            default:
                argCount = 3;
        }

        // The array length matches the placeholder count, so the fourth switch writes args[2] only
        // for argument codes.
        Object[] args = new Object[argCount];
        switch (code) {
            case 1:
                args[0] = "substitutor";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
                break;
            default:
                args[0] = "annotations";
        }

        switch (code) {
            case 2:
                args[1] = "getTypeParameters";
                break;
            case 3:
                args[1] = "getType";
                break;
            case 4:
                args[1] = "getValueParameters";
                break;
            case 5:
                args[1] = "getOverriddenDescriptors";
                break;
            case 6:
                args[1] = "getVisibility";
                break;
            case 7:
                args[1] = "getOriginal";
                break;
            case 8:
                args[1] = "getSource";
                break;
            default:
                args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractReceiverParameterDescriptor";
        }

        switch (code) {
            case 1:
                args[2] = "substitute";
                break;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                break;
            default:
                args[2] = "<init>";
        }

        String descriptor = String.format(message, args);
        RuntimeException exception;
        switch (code) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                exception = new IllegalStateException(descriptor);
                break;
            default:
                exception = new IllegalArgumentException(descriptor);
        }

        throw exception;
    }
}
