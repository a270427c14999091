/*
 * Offers a singleton whose areEqual rejects null arguments and then hands both TypeDescriptors to
 * TypeEquality using TypeCheckingMode.DEFAULT.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeEqualityChecker {
   @NotNull
   public static final TypeEqualityChecker INSTANCE = new TypeEqualityChecker();

   public final boolean areEqual(@NotNull TypeDescriptor a, @NotNull TypeDescriptor b) {
      Intrinsics.checkNotNullParameter(a, "a");
      Intrinsics.checkNotNullParameter(b, "b");
      return TypeEquality.INSTANCE.areEqualTypes(TypeCheckingMode.DEFAULT, a, b);
   }
}
