package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in milliseconds written with a date pattern. */
object TimeFormatUtils {
    @JvmStatic
    fun format(timeMillis: Long, pattern: String): String =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))
}
