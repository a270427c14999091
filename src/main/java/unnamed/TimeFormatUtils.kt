package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeFormatUtils {
    /** The hour of the day (0-23) of [date]. */
    @JvmStatic
    fun getHour(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY)

    /** The minute of the hour of [date]. */
    @JvmStatic
    fun getMinute(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.MINUTE)

    /** The day key of the clean and boost records (sortable, as their given SQL orders by it). */
    const val DAY_PATTERN = "yyyy-MM-dd"

    /** A time in milliseconds written with a date pattern; a hidden pattern that came back empty writes the records' day key. */
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern.ifEmpty { DAY_PATTERN }, Locale.getDefault()).format(Date(timeMillis))
}
