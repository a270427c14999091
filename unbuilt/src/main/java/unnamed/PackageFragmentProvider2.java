/*
 * Extends PackageFragmentProvider with one method that receives an FqName and a caller-supplied
 * PackageFragment collection.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;

public interface PackageFragmentProvider2 extends PackageFragmentProvider {
    void collectPackageFragments(@NotNull FqName fqName, @NotNull Collection<PackageFragment> collection);
}
