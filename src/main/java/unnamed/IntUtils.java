/*
 * Number helper: isNegative tells whether an int is below zero.
 */
package unnamed;

/**
 * 数字帮助类
 *
 */
public class IntUtils {
    public static boolean isNegative(int val)
    {
        return val < 0;
    }
}
