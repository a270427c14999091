/*
 * Holds a short constant whose type is the module's built-in short type.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class ShortValue extends ConstantValue<Short> {
    public ShortValue(short value) {
        //noinspection RedundantCast
        super((short) value);
    }

    @NotNull
    @Override
    public KotlinSimpleType getType(@NotNull ModuleDescriptor module) {
        NullChecks.checkParameter(module, "module");
        KotlinSimpleType type = module.getBuiltIns().getShortType();
        NullChecks.checkExpression(type, "module.builtIns.shortType");
        return type;
    }

    @NotNull
    @Override
    public String toString() {
        // intValue prints the plain number, e.g. -3 gives "-3.toShort()".
        return this.getValue().intValue() + ".toShort()";
    }

}
