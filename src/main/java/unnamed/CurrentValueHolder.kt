/*
 * Keeps one package-level mutable string, set first from a decoded value.
 */
package unnamed

var currentValue: String = StringDecoder.decode("")
