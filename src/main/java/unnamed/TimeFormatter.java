package unnamed;

import java.util.Arrays;

/** Writes a moment as text: the date and time, or its date and time-of-day parts apart. */
public final class TimeFormatter {

    public static String formatDate(long timeMillis) {
        return TimeFormatUtils.format(timeMillis, "yyyy-MM-dd HH:mm:ss");
    }

    /** The date part, then the time-of-day part, of formatDate; the first {@code count} of them. */
    public static String[] formatParts(long timeMillis, int count) {
        String[] parts = formatDate(timeMillis).split(" ");
        return Arrays.copyOf(parts, Math.max(0, Math.min(count, parts.length)));
    }
}
