package unnamed

import java.util.Calendar
import java.util.Date

/** Hour and minute of a date in the device's time zone. */
object DateHelper {
    fun getHour(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY)

    fun getMinute(date: Date): Int = Calendar.getInstance().apply { time = date }.get(Calendar.MINUTE)
}
