package com.lorvaria.base.utils.ktx

import android.os.Handler
import android.os.Looper

/**
 * Counts [tickTimes] seconds on the main thread, running [tickAction] at each second, then [endAction].
 * The count is not tied to the screen that starts it, so it goes on after that screen closes.
 */
fun runAfterDelay(tickTimes: Int, tickAction: () -> Unit, endAction: () -> Unit) {
    val handler = Handler(Looper.getMainLooper())
    var left = tickTimes
    handler.postDelayed(object : Runnable {
        override fun run() {
            left--
            tickAction()
            if (left <= 0) endAction() else handler.postDelayed(this, 1000L)
        }
    }, 1000L)
}
