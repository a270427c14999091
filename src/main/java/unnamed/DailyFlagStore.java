/*
 * Reports whether today's day-of-year differs from the one last saved through DayStore under
 * dayKey, lets callers record today, and holds a process-wide shown flag.
 */
package unnamed;

import java.util.Calendar;

public class DailyFlagStore {

    public static final String dayKey = StringResolver.decode("");
    public static String cachedValue;
    public static boolean shown = false;

    public static boolean isNewDay() {
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        // Default 0 never matches DAY_OF_YEAR, which runs 1 to 366, so with nothing saved this
        // returns true.
        int saved = DayStore.getInt(dayKey, 0);
        return saved != today;
    }

    public static void markToday() {
        DayStore.putInt(dayKey, Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
    }

    public static void setShown(boolean flag) {
        shown = flag;
    }

    public static boolean isShown() {
        return shown;
    }

    public static String getCachedValue() {
        return cachedValue;
    }
}
