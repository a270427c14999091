/*
 * Base descriptor for a package fragment identified by a fully qualified name within a module. The
 * constructor gives the parent the module as container, no annotations, the name's last segment
 * and no source. The accessors report that name and module, and visitors are routed to their
 * package-fragment callback.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public abstract class PackageFragment2 extends DeclarationDescriptorNonRootImpl implements PackageFragment {
    @NotNull public final FqName fqName;

    public PackageFragment2(@NotNull ModuleDescriptor module, @NotNull FqName fqName) {
        // For fqName a.b.c the descriptor's own name is the last segment, c.
        super(module, Annotations.Companion.getEMPTY(), fqName.shortName(), SourceElement.NO_SOURCE);
        Intrinsics.checkNotNullParameter(module, "module");
        Intrinsics.checkNotNullParameter(fqName, "fqName");
        this.fqName = fqName;
    }

    @NotNull
    @Override
    public SourceElement getSource() {
        SourceElement NO_SOURCE = SourceElement.NO_SOURCE;
        Intrinsics.checkNotNullExpressionValue(NO_SOURCE, "NO_SOURCE");
        return NO_SOURCE;
    }

    @Override
    public <R, D> R accept(@NotNull DeclarationDescriptorVisitor<R, D> visitor, D data) {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        return visitor.visitPackageFragmentDescriptor(this, data);
    }

    @NotNull
    @Override
    public final FqName getFqName() {
        return fqName;
    }

    @NotNull
    @Override
    public String toString() {
        // Produces text such as "package a.b.c".
        return Intrinsics.stringPlus("package ", fqName);
    }

    @NotNull
    @Override
    public ModuleDescriptor getModule() {
        // Narrows the parent's container to ModuleDescriptor, which holds because the constructor
        // passed a module.
        return (ModuleDescriptor) super.getModule();
    }
}
