/*
 * Declares a public empty singleton object with no members or state.
 */
package unnamed

object DefaultInstanceHolder
