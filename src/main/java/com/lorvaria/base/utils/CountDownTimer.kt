package com.lorvaria.base.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The app's seconds countdown, run in [scope] on the main thread: [onTick] gets time, time - 1, … 0 a second apart,
 * then [onFinish] runs. Cancelling the returned Job stops it without [onFinish].
 */
object CountDownTimer {

    fun countDown(time: Int, scope: CoroutineScope, onTick: (Int) -> Unit, onFinish: () -> Unit): Job =
        scope.launch(Dispatchers.Main) {
            for (second in time downTo 0) {
                onTick(second)
                if (second > 0) delay(1000L)
            }
            onFinish()
        }
}
