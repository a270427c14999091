package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Number formatting for amounts. */
public class NumberUtils {
    /** The value rounded to scale places; with stripZeros, trailing zeros are dropped. */
    public static String formatDecimal(double value, int scale, RoundingMode mode, boolean stripZeros) {
        BigDecimal d = new BigDecimal(Double.toString(value)).setScale(scale, mode);
        return (stripZeros ? d.stripTrailingZeros() : d).toPlainString();
    }

    /** The value rounded half up to two decimal places. */
    public static double round(double value) {
        return new BigDecimal(Double.toString(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A float amount is rounded as the decimal it prints as, not as its binary widening to double. */
    public static String formatDecimal(float value, int scale, RoundingMode mode, boolean stripZeros) {
        return formatDecimal(Double.parseDouble(Float.toString(value)), scale, mode, stripZeros);
    }
}
