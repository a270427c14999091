package unnamed

/**
 * A set of map entries whose lookups and removals are delegated to
 * [containsEntry] and [removeEntry].
 */
internal abstract class MapEntrySet<out E : Map.Entry<K, V>, out K, out V> : AbstractCollectionBase<E>() {

    final override fun contains(element: @UnsafeVariance E): Boolean = when (element) {
        !is Map.Entry<*, *> -> false
        else -> containsEntry(element)
    }

    final override fun remove(element: @UnsafeVariance E): Boolean = when (element) {
        !is Map.Entry<*, *> -> false
        else -> removeEntry(element)
    }

    // implementation control points for derived classes
    abstract fun containsEntry(element: Map.Entry<@UnsafeVariance K, @UnsafeVariance V>): Boolean

    abstract fun removeEntry(element: Map.Entry<*, *>): Boolean
}
