/*
 * Formats a double to at most a given number of decimal places, rounding away from zero.
 */
package unnamed;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatUtils {

	/**
	 * 目标数字转换为指定位数的小数点格式的字符串
	 * @param target 需要转换的目标数字
	 * @param count 保留的的小数位个数 0 ~ *，  如果<=0, 则只保留整数部分
	 */
	public static String formatDecimal(double target, int count) {
		// Any exception, including one from the resolved pattern, falls back to plain
		// concatenation, so 1.5 becomes "1.5" with no rounding.
		try {
			DecimalFormat decimalFormat = new DecimalFormat(StringResolver.resolve(""));
			//设置保留位数
			decimalFormat.setMaximumFractionDigits(count);
			decimalFormat.setGroupingSize(0);
			//设置进位模式为远离零方向进位
			decimalFormat.setRoundingMode(RoundingMode.UP);
			// Example: target 1.231 with count 2 rounds up to 1.24, and -1.231 gives -1.24,
			// because UP moves away from zero rather than toward the larger value.
			return decimalFormat.format(target);
		} catch (Exception e) {
			return target+"";
		}
	}
}
