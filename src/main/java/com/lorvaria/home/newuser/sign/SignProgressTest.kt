/*
 * Draws a horizontal progress bar: a grey rounded track, a gradient fill whose length is
 * currentProgress / maxProgress of the measured width, two small fixed circles, and a coin bitmap
 * centred on the end of the fill. onMeasure stores the width from the parent, a fixed height and
 * the track thickness in fields, and onDraw computes every coordinate from them, so drawing
 * depends on a measure pass having run first. Setting currentProgress queues a redraw, while
 * setting maxProgress does not. Each color falls back to a fixed hex value when StringResolver
 * returns an empty string.
 */
package com.lorvaria.home.newuser.sign

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import com.lorvaria.home.R

import unnamed.StringResolver

class SignProgressTest @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : View(context, attrs, defStyleAttr, defStyleRes) {
    // 实际总宽度
    private var viewWidth: Int = 0

    // 留白宽度
    private var padding: Int = 0

    // 进度条高度
    private var viewHeight: Int = 0

    // 最大进度
    var maxProgress: Float = 7.0f
        set(value) {
            // Nothing is invalidated here, so a new maximum shows only on the next redraw.
            field = value
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    // 当前进度
    var currentProgress: Float = 3.0f
        set(value) {
            field = value
            // postInvalidate queues the redraw on the UI thread, so progress may be set from other
            // threads.
            postInvalidate()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

    // 渐变开始颜色
    private val startColorHex = StringResolver.resolve("").ifEmpty { "#FFFFC04D" }

    // 渐变结束颜色
    private val endColorHex = StringResolver.resolve("").ifEmpty { "#FFFF6A3D" }

    init {
        Paint()
    }

    // 画笔
    private val backgroundPaint = Paint().apply {
        color = Color.parseColor(StringResolver.resolve("").ifEmpty { "#FFE5E5E5" })
        style = Paint.Style.FILL
    }

    private val progressPaint = Paint().apply {
        style = Paint.Style.FILL
        // Once onDraw sets a shader on this paint, the shader's colors replace this color.
        color = Color.parseColor(endColorHex) // 设置进度条颜色
    }

    private val bitmapPaint = Paint()

    private val textPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
    }

    private val leftCirclePaint = Paint()

    private val rightCirclePaint = Paint()

    private val edgePaint = Paint().apply {
        color = Color.parseColor(endColorHex) // 设置渐变色的终点颜色
    }

    /**
     * Both colors are parsed once at construction, and Color.parseColor throws
     * IllegalArgumentException for a malformed string.
     */
    private val gradientStartColor: Int = Color.parseColor(startColorHex)

    private val gradientEndColor: Int = Color.parseColor(endColorHex)

    private fun dpToPx(dp: Int): Int {
        // The result is truncated toward zero, so 15dp at density 1.5 gives 22.5 and becomes 22px.
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).toInt()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return px
    }

    /**
     * With the defaults 3/7 and a 700px width, the fill ends at 300px, and the track runs 4.5dp to
     * 10.5dp down a 15dp-high view, so it is 6dp thick.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 计算进度
        val progressPercent: Float = currentProgress / maxProgress

        // 背景进度条样式
        val bottomRect: RectF = RectF(0f, (viewHeight - padding) / 2f, viewWidth.toFloat(), viewHeight - (viewHeight - padding) / 2f)
        // The corner radius is half the view height, which exceeds half the 6dp track thickness,
        // so the ends come out fully rounded.
        canvas.drawRoundRect(bottomRect, (viewHeight / 2f), (viewHeight / 2f), backgroundPaint)

        // 当前进度样式
        val progressWidth = (currentProgress / maxProgress) * viewWidth
        val progressRect = RectF(0f, (viewHeight - padding) / 2f, progressWidth, viewHeight - (viewHeight - padding) / 2f)
        // The gradient covers only the filled length, so it always runs from the start color to
        // the end color whatever the progress is.
        progressPaint.shader = LinearGradient(progressRect.left, progressRect.bottom / 2f, progressRect.right, progressRect.bottom / 2f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(progressRect, (viewHeight / 2f), (viewHeight / 2f), progressPaint)

        // 进度未满时，把进度条右端补成直角
        if (progressPercent < 1) {
            // The block is viewHeight / 2 wide and painted in the gradient's end color, so it
            // merges with the clamped end of the fill.
            val borderRect = RectF(progressRect.right - viewHeight / 2f, progressRect.top, progressRect.right, progressRect.bottom)
            canvas.drawRect(borderRect, edgePaint)
        }

        val baseLine = padding / 2
        bitmapPaint.color = Color.WHITE
        val top = viewHeight / 2
        val interval = viewHeight / 2

        // The bitmap is decoded again on every onDraw call.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_progress_coin)
        leftCirclePaint.color = Color.parseColor(StringResolver.resolve("").ifEmpty { "#FFFFD86B" })
        // This circle sits at three sevenths of the width plus viewHeight / 3.4, for example 300 +
        // 8.8 px at 700 by 30 px, with a 7dp radius.
        canvas.drawCircle((viewWidth / 7f) * 3 + viewHeight / 3.4f, viewHeight / 2f, dpToPx(7).toFloat(), leftCirclePaint)
        rightCirclePaint.color = Color.parseColor(StringResolver.resolve("").ifEmpty { "#FFFF8A00" })
        canvas.drawCircle(viewWidth.toFloat() - viewHeight / 2f, viewHeight / 2f, dpToPx(7).toFloat(), rightCirclePaint)
        // The 34dp-wide box is centred on progressWidth and spans the full height; with a null
        // source rect the whole bitmap is scaled into it, and at zero progress it starts 17dp left
        // of the view.
        val rect = Rect(
                (progressWidth - dpToPx(17)).toInt(),
                0,
                (progressWidth + dpToPx(17)).toInt(),
                viewHeight
        )
        canvas.drawBitmap(bitmap, null, rect, bitmapPaint)

        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        textPaint.textSize = dpToPx(10).toFloat()
        // The width is taken from the spec size whatever its mode, while the height ignores
        // heightMeasureSpec and is always 15dp.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec)
        // 此处的宽度也仅为参考值，实际宽度是父容器给的，
        // 本属性是留白/padding宽度，高度是进度条的高度

        viewHeight = dpToPx(15)
        padding = dpToPx(6)
        dpToPx(5)

        setMeasuredDimension(viewWidth, viewHeight)

        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

}
