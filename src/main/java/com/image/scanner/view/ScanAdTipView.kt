package com.image.scanner.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.image.scanner.R

/** The strip on the camera screen that tells a free scan is paid by an ad; [hide] takes it away. */
class ScanAdTipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_scan_ad_tip, this, true)
    }

    fun show(text: CharSequence?) {
        if (!text.isNullOrEmpty()) findViewById<TextView>(R.id.tv_scan_ad_tip).text = text
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
