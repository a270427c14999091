/*
 * Describes a synthetic Kotlin function interface of a given kind and arity to the reflection
 * descriptor model. The constructor builds the type parameters P1..Pn (contravariant) followed by
 * R (covariant). It shares that list with the inner FunctionTypeConstructor, which reports them as
 * its parameters and computes supertypes on demand from functionKind and arity. Most descriptor
 * queries return fixed answers: a public abstract interface with no constructors, companion,
 * annotations, source or sealed subclasses. Type queries go through typeConstructor and member
 * lookups through memberScope, both created once in the constructor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.FindClassInModuleKt;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory;
import kotlin.reflect.jvm.internal.impl.types.Variance;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FunctionClassDescriptor extends AbstractClassDescriptor {

    /**
     * Shared with the inner type constructor, the member scope and every type parameter made by
     * addParameter; it is assigned before any of them is built.
     */
    @NotNull
    public final StorageManager storageManager;

    /**
     * Sole supertype id for the Function and SuspendFunction kinds in getSupertypes.
     */
    @NotNull
    public static final ClassId functionClassId = new ClassId(StandardNames.builtInsPackageFq, Name.identifier("Function"));

    /**
     * First supertype id for the KFunction and KSuspendFunction kinds; each of these also gets a
     * numbered non-reflective function class as its second supertype.
     */
    @NotNull
    public static final ClassId kFunctionClassId = new ClassId(StandardNames.reflectPackageFq, Name.identifier("KFunction"));

    @NotNull
    public final PackageFragment containingDeclaration;

    /**
     * Together with arity, chooses the class name passed to the superclass constructor and the
     * supertype ids picked in getSupertypes.
     */
    @NotNull
    public final FunctionClassKind functionKind;
    /**
     * Number of value parameters; the class has arity + 1 type parameters, e.g. arity 2 gives P1,
     * P2 and R, while a zero or negative arity gives only R because the range 1..arity is then
     * empty.
     */
    public final int arity;

    @NotNull
    public final FunctionTypeConstructor typeConstructor;

    @NotNull
    public final FunctionClassMemberScope memberScope;

    /**
     * Built once in the constructor and returned both by getTypeParameters and by the type
     * constructor's getParameters, so the two views hold the same list.
     */
    @NotNull
    public final List<TypeParameterDescriptor> declaredParameters;

    /**
     * Type-constructor view of the enclosing descriptor; it holds no state of its own and reads
     * the outer instance's fields each time it is queried.
     */
    public final class FunctionTypeConstructor extends AbstractTypeConstructor {

        public FunctionTypeConstructor() {
            // The outer storageManager must already be set when this runs, which the constructor
            // ensures by assigning it before creating this object.
            super(FunctionClassDescriptor.this.storageManager);
        }

        @NotNull
        @Override
        public List<TypeParameterDescriptor> getParameters() {
            return FunctionClassDescriptor.this.declaredParameters;
        }

        @NotNull
        @Override
        public Collection<KotlinType> getSupertypes() {
            // Function and SuspendFunction map to Function alone. KFunction maps to KFunction plus
            // the numbered Function class of the same arity in the built-ins package.
            // KSuspendFunction maps to KFunction plus the numbered SuspendFunction class in the
            // coroutines package. Any other kind throws NoWhenBranchMatchedException.
            final FunctionClassKind kind = functionKind;
            final Iterable<ClassId> supertypeIds;
            switch (kind) {
                case Function:
                    supertypeIds = SingletonListFactory.singletonList(functionClassId);
                    break;
                case KFunction: {
                    supertypeIds = ArrayListFactory.listOf(new ClassId[]{
                            kFunctionClassId,
                            new ClassId(StandardNames.builtInsPackageFq, FunctionClassKind.Function.numberedClassName(arity))});
                    break;
                }
                case SuspendFunction: {
                    supertypeIds = SingletonListFactory.singletonList(functionClassId);
                    break;
                }
                case KSuspendFunction: {
                    supertypeIds = ArrayListFactory.listOf(new ClassId[]{kFunctionClassId, new ClassId(
                            StandardNames.coroutinesPackageFq, FunctionClassKind.SuspendFunction.numberedClassName(
                            arity))});
                    break;
                }
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // Supertype ids are resolved in the module that owns this class's containing package
            // fragment.
            final ModuleDescriptor containingModule = FunctionClassDescriptor.this.getContainingDeclaration().getContainingDeclaration();
            // The size hint only sets the initial capacity; for an iterable that is not a
            // collection the default of 10 is used.
            final Collection supertypes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(supertypeIds, 10));

            for (final ClassId id : supertypeIds) {
                final ClassDescriptor superClass = FindClassInModuleKt.o000OOo(containingModule, id);
                // A missing built-in fails the whole supertype computation with an
                // IllegalStateException that names the id.
                if (superClass == null) {
                    throw new IllegalStateException(("Built-in class " + id + " not found").toString());
                }

                // the supertype takes as many of this class's type parameters as it declares itself
                final Iterable parameters = CollectionsKt___CollectionsKt.o000ooOO(getParameters(), superClass.getTypeConstructor().getParameters().size());
                final ArrayList arguments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parameters, 10));
                final Iterator iterator = parameters.iterator();

                while (iterator.hasNext()) {
                    final TypeParameterDescriptor parameter = (TypeParameterDescriptor) iterator.next();
                    // Each argument is a type parameter's own default type, so the supertype is
                    // applied to this class's parameters rather than to concrete types. E.g. with
                    // arity 2 and a supertype declaring three parameters, the arguments come from
                    // P1, P2 and R in that order.
                    arguments.add(new TypeProjectionImpl(parameter.getDefaultType()));
                }

                // One supertype is added per id, without annotations, in the order the ids were
                // listed above.
                supertypes.add(KotlinTypeFactory.o00oOoo0(Annotations.Companion.getEMPTY(), superClass, arguments));
            }

            return CollectionsKt___CollectionsKt.o0OOo0O(supertypes);
        }

        @NotNull
        @Override
        public FunctionClassDescriptor getDeclarationDescriptor() {
            return FunctionClassDescriptor.this;
        }

        @NotNull
        @Override
        public DeclarationDescriptorKind getDeclarationKind() {
            return DeclarationDescriptorKind.Empty.INSTANCE;
        }

        @Override
        public boolean isDenotable() {
            return true;
        }

        @NotNull
        @Override
        public String toString() {
            return getDeclarationDescriptor().toString();
        }
    }

    public FunctionClassDescriptor(@NotNull StorageManager storageManager, @NotNull PackageFragment containingDeclaration, @NotNull FunctionClassKind functionKind, int arity) {
        super(storageManager, functionKind.numberedClassName(arity));
        this.storageManager = storageManager;
        this.containingDeclaration = containingDeclaration;
        this.functionKind = functionKind;
        this.arity = arity;
        // Created before declaredParameters is assigned, which works because the type constructor
        // reads that field only when queried, not while it is being constructed.
        this.typeConstructor = new FunctionTypeConstructor();
        this.memberScope = new FunctionClassMemberScope(storageManager, this);
        ArrayList<TypeParameterDescriptor> parameters = new ArrayList<TypeParameterDescriptor>();
        // Adds P1..P<arity> as contravariant parameters in order; the range is inclusive, so arity
        // 3 adds P1, P2 and P3, and arity 0 adds none.
        Iterable<Integer> iterable = new IntRange(1, arity);
        Collection<Unit> collection = new ArrayList<Unit>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator<Integer> iterator = iterable.iterator();
        while (iterator.hasNext()) {
            int it = ((IntIterator) iterator).nextInt();
            addParameter(parameters, this, Variance.IN_VARIANCE, Intrinsics.stringPlus("P", it));
            collection.add(Unit.INSTANCE);
        }

        // R is added last, so its index equals the number of P parameters before it, and it is
        // covariant.
        addParameter(parameters, this, Variance.OUT_VARIANCE, "R");
        this.declaredParameters = CollectionsKt___CollectionsKt.o0OOo0O(parameters);
    }

    @NotNull
    @Override
    public PackageFragment getContainingDeclaration() {
        return this.containingDeclaration;
    }

    @NotNull
    @Override
    public Annotations getAnnotations() {
        return Annotations.Companion.getEMPTY();
    }

    @NotNull
    @Override
    public SourceElement getSource() {
        SourceElement NO_SOURCE = SourceElement.NO_SOURCE;
        return NO_SOURCE;
    }

    public final int getArity() {
        return this.arity;
    }

    @NotNull
    public final FunctionClassKind getFunctionKind() {
        return this.functionKind;
    }

    @NotNull
    @Override
    public DescriptorVisibility getVisibility() {
        DescriptorVisibility PUBLIC = Visibilities.PUBLIC;
        return PUBLIC;
    }

    @NotNull
    @Override
    public ClassKind getKind() {
        // Function classes are presented as abstract interfaces, which is why getConstructors
        // returns an empty list and getUnsubstitutedPrimaryConstructor returns null.
        return ClassKind.INTERFACE;
    }

    @NotNull
    @Override
    public Modality getModality() {
        return Modality.ABSTRACT;
    }

    @Override
    public boolean isCompanionObject() {
        return false;
    }

    @Nullable
    @Override
    public Void getUnsubstitutedPrimaryConstructor() {
        return null;
    }

    @Override
    public boolean isInner() {
        return false;
    }

    @NotNull
    @Override
    public List<ClassConstructorDescriptor> getConstructors() {
        return ArrayListFactory.emptyList();
    }

    @Override
    public boolean isExternal() {
        return false;
    }

    @Override
    public boolean isInline() {
        return false;
    }

    @Override
    public boolean isExpect() {
        return false;
    }

    @Override
    public boolean isActual() {
        return false;
    }

    @NotNull
    @Override
    public MemberScope.o000OOo getUnsubstitutedMemberScope() {
        return MemberScope.o000OOo.ooO0ooO;
    }

    @NotNull
    @Override
    public TypeConstructor getTypeConstructor() {
        return this.typeConstructor;
    }

    @NotNull
    @Override
    public List<TypeParameterDescriptor> getTypeParameters() {
        return this.declaredParameters;
    }

    @Nullable
    @Override
    public Void getCompanionObjectDescriptor() {
        return null;
    }

    @NotNull
    @Override
    public FunctionClassMemberScope getMemberScope(@NotNull KotlinTypeRefiner kotlinTypeRefiner) {
        // The refiner argument is ignored; every call returns the single member scope built in the
        // constructor.
        return this.memberScope;
    }

    @Override
    public boolean isFun() {
        return false;
    }

    @NotNull
    @Override
    public List<ClassDescriptor> getSealedSubclasses() {
        return ArrayListFactory.emptyList();
    }

    @Override
    public boolean isExpectClass() {
        return false;
    }

    @Override
    public boolean isData() {
        return false;
    }

    @NotNull
    @Override
    public String toString() {
        String it = getName().asString();
        return it;
    }

    public static final StorageManager getStorageManager(FunctionClassDescriptor descriptor) {
        return descriptor.storageManager;
    }

    public static final ClassId getFunctionClassId() {
        return functionClassId;
    }

    public static final ClassId getKFunctionClassId() {
        return kFunctionClassId;
    }

    public static final PackageFragment getContainingDeclaration(FunctionClassDescriptor descriptor) {
        return descriptor.containingDeclaration;
    }

    public static final List getDeclaredParameters(FunctionClassDescriptor descriptor) {
        return descriptor.declaredParameters;
    }

    /**
     * Creates one type parameter owned by clazz with a default bound and no annotations. Its index
     * is the list size before the add, so call order fixes the indices, starting at 0.
     */
    public static final void addParameter(ArrayList<TypeParameterDescriptor> parameters, FunctionClassDescriptor clazz, Variance variance, String name) {
        TypeParameterDescriptor it = TypeParameterDescriptorImpl.createWithDefaultBound(clazz, Annotations.Companion.getEMPTY(), false, variance, Name.identifier(name), parameters.size(), clazz.storageManager);
        parameters.add(it);
    }

}
