/*
 * Each function passes the array directly to a matching wrapper class, one per primitive type,
 * with no copying done here.
 */
package unnamed

fun asBooleanList(array: BooleanArray): BooleanValues = BooleanArrayValues(array)

fun asLongList(array: LongArray): LongValues = LongArrayValues(array)

fun asFloatList(array: FloatArray): FloatValues = FloatArrayValues(array)

fun asShortList(array: ShortArray): ShortValues = ShortArrayValues(array)

fun asIntList(array: IntArray): IntValues = IntArrayValues(array)

fun asByteList(array: ByteArray): ByteValues = ByteArrayValues(array)

fun asCharList(array: CharArray): CharValues = CharArrayValues(array)

fun asDoubleList(array: DoubleArray): DoubleValues = DoubleArrayValues(array)
