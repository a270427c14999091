package com.lorvaria.home.handler

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.AdListener
import unnamed.StringResolver
import unnamed.TaskHandler

/**
 * The first step of the home tab's start-up chain: shows an ad in [container], and once the ad is closed or
 * failed goes on to the next step. It lives with the tab's lifecycle and lets the ad go when the tab is destroyed.
 */
class ADTaskHandler(private val activity: Activity?, private val container: FrameLayout) : TaskHandler(), LifecycleObserver {

    private var adWorker: AdWorker? = null

    override fun start() {
        val host = activity
        if (host == null || host.isFinishing) {
            proceed()
            return
        }
        adWorker?.destroy()
        val params = AdWorkerParams()
        params.setBannerContainer(container)
        adWorker = AdWorker(host, SceneAdRequest(StringResolver.resolve("")), params, object : AdListener() {
            override fun onAdLoaded() {
                container.visibility = View.VISIBLE
                adWorker?.show(host)
            }

            override fun onAdFailed(msg: String?) {
                proceed()
            }

            override fun onAdShowFailed() {
                proceed()
            }

            override fun onAdClosed() {
                proceed()
            }
        })
        adWorker?.load()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        adWorker?.destroy()
        adWorker = null
    }
}
