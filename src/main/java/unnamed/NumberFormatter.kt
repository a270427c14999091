package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

/** Amounts as shown to the user: a fixed number of decimals, cut (never rounded up). */
object NumberFormatter {
    @JvmStatic
    fun format(value: Double, digits: Int): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.DOWN).toPlainString()
}
