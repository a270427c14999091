package com.lorvaria.cleaner.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * The box a page keeps for an ad: [bind] ties it to its screen (whose click listener also gets the box's
 * clicks); the ad shown in it is dropped when the screen is destroyed.
 */
class AdContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    var host: Activity? = null
        private set

    fun bind(activity: Activity, clickListener: View.OnClickListener?, owner: LifecycleOwner) {
        host = activity
        setOnClickListener(clickListener)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                removeAllViews()
                host = null
            }
        })
    }
}
