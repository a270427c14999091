/*
 * Lookup contract for class descriptors: list those in a package, test whether a name is visible
 * there, or find one by ClassId, returning null when absent.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionResolver {

    @NotNull
    Collection<ClassDescriptor> getFunctionsByPackage(@NotNull FqName packageFqName);

    boolean isVisible(@NotNull FqName packageFqName, @NotNull Name className);

    @Nullable
    ClassDescriptor findFunction(@NotNull ClassId classId);
}
