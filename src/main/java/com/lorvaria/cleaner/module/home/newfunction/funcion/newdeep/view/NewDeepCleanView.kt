package com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The loading cover shown over the home tab while a deep clean or boost runs: [attach] shows it for the
 * given screen, and it goes away when that screen is left.
 */
class NewDeepCleanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        isClickable = true
        visibility = GONE
    }

    fun attach(activity: Activity, owner: LifecycleOwner, context: Context) {
        if (activity.isFinishing) return
        visibility = VISIBLE
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_STOP) {
                    visibility = GONE
                    source.lifecycle.removeObserver(this)
                }
            }
        })
    }
}
