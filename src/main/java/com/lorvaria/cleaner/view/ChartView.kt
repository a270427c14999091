package com.lorvaria.cleaner.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The results screen's chart: a bar a day, labelled with its date, the last day's figure over it. */
class ChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    var values: List<Double> = emptyList()
        private set
    var labels: List<String> = emptyList()
        private set
    var topText: String = ""
        private set

    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF1470FF") }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#FF616161")
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    fun setData(values: List<Double>, labels: List<String>, topText: String) {
        this.values = values
        this.labels = labels
        this.topText = topText
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty()) return
        val max = values.maxOrNull()?.takeIf { it > 0 } ?: 1.0
        val slot = width.toFloat() / values.size
        val textHeight = textPaint.textSize * 1.5f
        val chartHeight = height - 2 * textHeight
        values.forEachIndexed { i, v ->
            val left = i * slot + slot / 4
            val top = textHeight + chartHeight * (1 - (v / max).toFloat())
            canvas.drawRect(left, top, left + slot / 2, textHeight + chartHeight, barPaint)
            labels.getOrNull(i)?.let { canvas.drawText(it, left + slot / 4, height - textPaint.descent(), textPaint) }
            if (i == values.size - 1) canvas.drawText(topText, left + slot / 4, top - textPaint.descent(), textPaint)
        }
    }
}
