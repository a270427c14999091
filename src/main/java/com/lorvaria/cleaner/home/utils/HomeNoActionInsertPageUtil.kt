package com.lorvaria.cleaner.home.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.SimpleAdListener
import java.lang.ref.WeakReference

/**
 * Shows an interstitial page when the home screen has stayed in front for [IDLE_MILLIS] without the user
 * leaving it: the wait starts each time the screen comes to the front and stops when it goes.
 */
object HomeNoActionInsertPageUtil : LifecycleEventObserver {

    private const val IDLE_MILLIS = 60_000L

    private val handler = Handler(Looper.getMainLooper())

    private var activity: WeakReference<Activity>? = null

    private var adWorker: AdWorker? = null

    private val showInsertPage = Runnable {
        val page = activity?.get() ?: return@Runnable
        adWorker?.destroy()
        adWorker = AdWorker(page, SceneAdRequest(""), AdWorkerParams(), object : SimpleAdListener() {
            override fun onAdLoaded() {
                adWorker?.show(page)
            }
        })
        adWorker?.load()
    }

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> handler.postDelayed(showInsertPage, IDLE_MILLIS)
            Lifecycle.Event.ON_PAUSE -> handler.removeCallbacks(showInsertPage)
            Lifecycle.Event.ON_DESTROY -> {
                adWorker?.destroy()
                adWorker = null
                activity = null
            }
            else -> {}
        }
    }
}
