package unnamed

import java.util.Locale

/** Byte counts as gigabytes, or as a number and a unit for display. */
object SizeFormatter {
    fun toSizeValue(bytes: Long): Double = bytes / (1024.0 * 1024.0 * 1024.0)

    fun formatSize(bytes: Long): Pair<String, String> {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = bytes.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return Pair(String.format(Locale.US, "%.1f", value), units[unit])
    }

    fun format(bytes: Long): Pair<String, String> = formatSize(bytes)

    /** The number at the start of a size text such as "12.5MB" ("12.5"); the whole text when it has none. */
    @JvmStatic
    fun format(sizeText: String): String = Regex("^\\s*[0-9]+(\\.[0-9]+)?").find(sizeText)?.value?.trim() ?: sizeText
}
