/*
 * Holds one shared type token for Object.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TypeTokens {
	/**
	 * The empty braces create an anonymous subclass, so Object is kept as the type argument of its
	 * superclass.
	 */
	@NotNull
	public static final GenericTypes.TypeToken<Object> TYPE_TOKEN = new GenericTypes.TypeToken<Object>() {
	};

	/**
	 * Type token for Object
	 */
	@NotNull
	public static final GenericTypes.TypeToken<Object> getTypeToken() {
		return TYPE_TOKEN;
	}
}
