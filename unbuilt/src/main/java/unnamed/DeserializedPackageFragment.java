/*
 * Abstract package fragment that keeps the StorageManager it was built with and answers whether a
 * class name belongs to its member scope. Subclasses supply class loading from package proto data
 * and the proto source.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedMemberScope;

import org.jetbrains.annotations.NotNull;

public abstract class DeserializedPackageFragment extends PackageFragment2 {
    @NotNull
    public final StorageManager storageManager;

    public DeserializedPackageFragment(@NotNull FqName fqName, @NotNull StorageManager storageManager, @NotNull ModuleDescriptor moduleDescriptor) {
        // Java requires the superclass call first, so the null checks below run only after the
        // superclass constructor has received the arguments.
        super(moduleDescriptor, fqName);
        NullChecks.checkNotNullParameter(fqName, "fqName");
        NullChecks.checkNotNullParameter(storageManager, "storageManager");
        NullChecks.checkNotNullParameter(moduleDescriptor, "module");
        this.storageManager = storageManager;
    }

    public boolean containsClassName(@NotNull Name name) {
        NullChecks.checkNotNullParameter(name, "name");
        MemberScope memberScope = getMemberScope();
        // Yields false whenever the member scope is not a DeserializedMemberScope. Otherwise the
        // answer is whether the name is in the set returned by OoooOoO.
        return (memberScope instanceof DeserializedMemberScope) && ((DeserializedMemberScope) memberScope).OoooOoO().contains(name);
    }

    public abstract void loadClassesFromProto(@NotNull PackageProtoData packageProtoData);

    @NotNull
    public abstract Resolver getProtoSource();
}
