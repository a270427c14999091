package unnamed;

/** Date helpers. */
public final class DateUtils {
    private DateUtils() {
    }

    /** Whether the two times fall on the same calendar day here. */
    public static boolean isSameDay(long time1, long time2) {
        return TimeUtils.isSameDay(time1, time2);
    }
}
