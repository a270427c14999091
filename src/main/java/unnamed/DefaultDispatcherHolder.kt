/*
 * Declares an empty internal singleton with no members or state.
 */
package unnamed

internal object DefaultDispatcherHolder
