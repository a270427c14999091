/*
 * Extensions for building styled text. Text is first copied into a SpannableStringBuilder with its
 * spans cleared, then a color or size is applied to one substring. Each setter returns the same
 * builder, so calls can be chained.
 */
package unnamed

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan

/**
 * If the color string fails to parse, a resolved default color is parsed instead.
 */
fun parseColor(color: String): Int {
    return try {
        Color.parseColor(color)
    } catch (e: Exception) {
        Color.parseColor(StringResolver.decode(""))
    }
}

fun CharSequence.toSpannable(): SpannableStringBuilder {
    return SpannableStringBuilder(this).apply { clearSpans() }
}

/**
 * Only the first occurrence of main is colored. An empty color, an empty main, or a main not found
 * returns the builder unchanged.
 */
fun SpannableStringBuilder.setColorSpan(
    main: String,
    color: String
): SpannableStringBuilder {
    return if(color.isNotEmpty() && main.isNotEmpty() && contains(main)) {
        val i = indexOf(main)
        setSpan(
            ForegroundColorSpan(parseColor(color)),
            i,
            i + main.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this
    } else this
}

/**
 * Because of the true dip flag, textSize is in density-independent pixels. As with setColorSpan,
 * only the first occurrence of main is sized.
 */
@Throws(Exception::class)
fun SpannableStringBuilder.setTextSizeSpan(
    main: String,
    textSize: Int
): SpannableStringBuilder {
    return if(main.isNotEmpty() && contains(main)) {
        val i = indexOf(main)
        setSpan(
            AbsoluteSizeSpan(textSize,true),
            i,
            i + main.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        this
    } else this
}
