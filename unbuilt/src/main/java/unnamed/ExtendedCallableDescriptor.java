/*
 * Extends the Kotlin reflection CallableMemberDescriptor with modifier flags (external, hidden,
 * infix, inline, operator, suspend, tailrec), links to an original and an optional base
 * descriptor, type substitution, and a Builder for making altered copies. A copy is made by
 * calling newCopyBuilder, chaining setters that each return the same Builder, and then calling
 * build.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ExtendedCallableDescriptor extends CallableMemberDescriptor {

    /**
     * Nullable, so callers must handle a descriptor that has no base.
     */
    @Nullable
    ExtendedCallableDescriptor getBaseDescriptor();

    /**
     * Never null; overridden to return this interface, so callers need no cast.
     */
    @NotNull
    ExtendedCallableDescriptor getOriginal();

    /**
     * Overridden so that the collection's elements are typed as this interface.
     */
    @Override
    @NotNull
    Collection<? extends ExtendedCallableDescriptor> ooOooO00();

    @Override
    @NotNull
    Visibility ooO0ooO_4();

    boolean isExternal();

    boolean isHidden();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();

    boolean isTailrec();

    /**
     * Returns a fresh Builder whose setters shape the copy; nothing is produced until build is
     * called.
     */
    @NotNull
    ExtendedCallableDescriptor.Builder<? extends ExtendedCallableDescriptor> newCopyBuilder();

    /**
     * May return null according to its annotation, so callers must check the result before use.
     */
    @Nullable
    ExtendedCallableDescriptor substitute(@NotNull TypeSubstitutor substitutor);

    /**
     * D is bounded by this interface, so build yields the same descriptor type that the builder
     * was made for.
     */
    public interface Builder<D extends ExtendedCallableDescriptor> {

        /**
         * Nullable: a builder may produce no descriptor, and callers must check for that.
         */
        @Nullable
        D build();

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setAnnotations(@NotNull Annotations annotations);

        /**
         * Accepts null, which lets a copy be built with no base descriptor.
         */
        @NotNull
        ExtendedCallableDescriptor.Builder<D> setBaseDescriptor(@Nullable CallableMemberDescriptor descriptor);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setCopy();

        /**
         * Both receiver setters accept null, so a copy may have no dispatch or extension receiver.
         */
        @NotNull
        ExtendedCallableDescriptor.Builder<D> setDispatchReceiver(@Nullable qu2 receiver);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setExtensionReceiver(@Nullable qu2 receiver);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setHidden(boolean hidden);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setKind(@NotNull CallableMemberDescriptor.Kind kind);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setModality(@NotNull Modality modality);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setName(@NotNull Name name);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setOwner(@NotNull xt2 owner);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setPreserveSource();

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setReturnType(@NotNull bb3 type);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setRetainOverrides();

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setSealed();

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setSubstitution(@NotNull KotlinType substitution);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setTypeParameters(@NotNull List<xu2> typeParameters);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setUnsubstituted();

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setValueParameters(@NotNull List<zu2> valueParameters);

        @NotNull
        ExtendedCallableDescriptor.Builder<D> setVisibility(@NotNull Visibility visibility);
    }
}
