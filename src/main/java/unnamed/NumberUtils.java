package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class NumberUtils {
    private NumberUtils() {
    }

    /**
     * Formats {@code value} with {@code scale} decimals rounded by {@code mode}; with
     * {@code stripZeros} trailing zeros (and a bare point) are dropped.
     */
    public static String formatDecimal(float value, int scale, RoundingMode mode, boolean stripZeros) {
        BigDecimal decimal = new BigDecimal(Float.toString(value)).setScale(scale, mode);
        if (stripZeros) {
            decimal = decimal.stripTrailingZeros();
            if (decimal.scale() < 0) {
                decimal = decimal.setScale(0);
            }
        }
        return decimal.toPlainString();
    }
}
