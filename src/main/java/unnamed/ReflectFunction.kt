/*
 * Describes a reflected callable that can also be invoked as a function, and exposes flags for the
 * external, infix, inline, operator and suspend modifiers.
 */
package unnamed

public interface ReflectFunction<out R> : kotlin.reflect.KCallable<R>, kotlin.Function<R> {

    public override fun call(vararg args: Any?): R

    public val isExternal: Boolean

    public val isInfix: Boolean

    public val isInline: Boolean

    public val isOperator: Boolean

    public override val isSuspend: Boolean
}
