package com.lorvaria.cleaner.home.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A guide shown over the top of the home screen when the app asks for it. */
class HomeTopGuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun show() {
        visibility = View.VISIBLE
    }
}
