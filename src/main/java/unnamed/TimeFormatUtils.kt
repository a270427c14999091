package unnamed

import java.util.Calendar
import java.util.Date

object TimeFormatUtils {
    /** The hour of the day (0-23) of [date]. */
    @JvmStatic
    fun getHour(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY)

    /** The minute of the hour of [date]. */
    @JvmStatic
    fun getMinute(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.MINUTE)
}
