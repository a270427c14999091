/*
 * Builds an error message from a value's runtime Kotlin class and its toString;
 * describeUnsupported only delegates to unsupportedTypeMessage.
 */
package unnamed;

/**
 * 可用于描述未经处理以及无法描述的错误
 * */
public final class TypeCheckerErrorsKt {

    public static final String describeUnsupported(Object type) {
        return unsupportedTypeMessage(type);
    }

    public static final String unsupportedTypeMessage(Object type) {
        // A null type throws NullPointerException at type.getClass().
        return "ClassicTypeCheckerContext couldn't handle " + kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type.getClass()) + " " + type;
    }
}
