/*
 * Packs a long into a single Long: the value is shifted left one bit, a discriminator is added
 * into the low bit, and the result is validated by PackedDuration.check.
 */
package unnamed

import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
internal fun packDuration(value: Long, unitDiscriminator: Int): Long =
    packDurationWithUnit(value, unitDiscriminator)

@OptIn(ExperimentalTime::class)
internal fun packDurationDefault(value: Long): Long = packDurationNanos(value)

// The lowest bit of the packed value holds the unit discriminator.
@ExperimentalTime
internal fun packDurationWithUnit(value: Long, unitDiscriminator: Int): Long {
    // The discriminator is added rather than ORed, so it stays in the low bit only when it is 0 or
    // 1.
    val packed = (value shl 1) + unitDiscriminator
    PackedDuration.check(packed)
    return packed
}

@ExperimentalTime
internal fun packDurationNanos(value: Long): Long {
    // For example, 5 packs to (5 shl 1) + 1 = 11. The shift drops the value's top bit.
    val packed = (value shl 1) + 1L
    PackedDuration.check(packed)
    return packed
}
