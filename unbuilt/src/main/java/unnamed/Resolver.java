/*
 * Looks up a ResolvedClass for a ClassId, returning null when none resolves.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Resolver {
	@Nullable ResolvedClass resolve(@NotNull ClassId classId);

}
