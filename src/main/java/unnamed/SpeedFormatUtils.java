package unnamed;

import java.util.Locale;

/** Splits a speed in KB/s into the number to show and its unit (KB/s below 1024, else MB/s). */
public class SpeedFormatUtils {

    public static String[] splitSpeed(long kBps) {
        if (kBps < 1024) {
            return new String[]{String.valueOf(Math.max(kBps, 0)), "KB/s"};
        }
        return new String[]{String.format(Locale.US, "%.2f", kBps / 1024d), "MB/s"};
    }
}
