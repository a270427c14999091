/*
 * Looks up an enum constant by name through a raw-typed Enum.valueOf call.
 */
package unnamed;

public class EnumUtils {
    public static Object enumValueOf(Class<? extends Enum<?>> cls, String name) {
        return Enum.valueOf((Class) cls, name);
    }
}
