/*
 * Picks a resolved description text from the band a numeric value falls in. It has two band sets:
 * a small one stepping by two from 4 up to 10, and a large one doubling from 32 up to 256. Each
 * band excludes its lower bound and includes its upper bound. Any value outside the bands takes
 * the else branch.
 */
package unnamed

import android.os.Build

/**
 * 根据数值所在区间返回对应的描述文字
 */
object RangeTextSelector {
    /**
     * 返回较小数值区间的描述文字
     * @param value 数值
     * @return 描述文字
     */
    fun labelForSmallValue(value: Double): String = when {
        // The lower bound is exclusive and the upper bound inclusive, so 4.0 lands here while
        // 4.0001 falls to the next band; zero, negatives and NaN match no band and reach else.
        value > 0 && value <= 4 -> {
            val label = StringResolver.resolve("")
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            label
        }
        value > 4 && value <= 6 -> {
            val label = StringResolver.resolve("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            label
        }
        value > 6 && value <= 8 -> {
            val label = StringResolver.resolve("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            label
        }
        value > 8 && value <= 10 -> {
            val label = StringResolver.resolve("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            label
        }
        else -> {
            val label = StringResolver.resolve("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            label
        }
    }

    /**
     * 返回较大数值区间的描述文字
     * @param value 数值
     * @return 描述文字
     */
    fun labelForLargeValue(value: Double): String = when {
        // Band edges double (32, 64, 128, 256), each upper edge inclusive, so 64.0 picks the
        // second band and 64.5 the third.
        value > 0 && value <= 32 -> {
            val label = StringResolver.resolve("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            label
        }
        value > 32 && value <= 64 -> {
            val label = StringResolver.resolve("")
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
            label
        }
        value > 64 && value <= 128 -> {
            val label = StringResolver.resolve("")
            for (i in 0 until 10) {
            }
            label
        }
        value > 128 && value <= 256 -> {
            val label = StringResolver.resolve("")
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            label
        }
        else -> {
            val label = StringResolver.resolve("")
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            label
        }
    }
}
