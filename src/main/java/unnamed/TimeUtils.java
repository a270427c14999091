/*
 * Two times count as the same day when their year and day of year match in the default time zone,
 * so 23:59 and 00:01 the next day give false.
 */
package unnamed;

import java.util.Calendar;

/** Calendar-day comparisons in the device's time zone. */
public class TimeUtils {
    public static boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isToday(long time) {
        return isSameDay(time, System.currentTimeMillis());
    }
}
