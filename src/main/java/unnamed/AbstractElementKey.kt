/*
 * Defines a coroutine context key tied to a base key, so that an element can be matched by this
 * key or by the outermost key of its chain, and narrowed with the supplied cast.
 */
package unnamed

import kotlin.ExperimentalStdlibApi
import kotlin.SinceKotlin
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key

@ExperimentalStdlibApi
@SinceKotlin("1.3")
public abstract class AbstractElementKey<B : Element, E : B>(
        baseKey: Key<B>,
        private val safeCast: (element: Element) -> E?
) : Key<E> {
    // Resolved once: nested keys share the outermost base key
    public val topKey: Key<*> = if (baseKey is AbstractElementKey<*, *>) baseKey.topKey else baseKey

    /**
     * This is true for this key itself or for the outermost base key; an intermediate key in a
     * longer chain does not match.
     */
    public fun isKeyOf(key: Key<*>): Boolean = key === this || topKey === key

    public fun tryCast(element: Element): E? = safeCast(element)
}
