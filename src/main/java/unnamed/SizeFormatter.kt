package unnamed

import java.util.Locale

/** A byte count as a number and its unit, e.g. ("1.5", "MB"). */
object SizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    fun format(bytes: Long): Pair<String, String> {
        var value = bytes.coerceAtLeast(0L).toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        val number = if (unit == 0) value.toLong().toString() else String.format(Locale.US, "%.1f", value)
        return Pair(number, units[unit])
    }
}
