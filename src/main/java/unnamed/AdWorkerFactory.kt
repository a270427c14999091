package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.wifi.web.adView.PreLoadAdWorker

/**
 * The app's way to ad workers: a worker for an ad position, its container and callbacks; preloaded ones
 * are made by [PreLoadAdWorkerFactory]. A config that factory refuses (no ad position: the hidden position
 * ids are empty here) gets a worker over an empty request, so the screen's code after the ad still runs.
 */
object AdWorkerFactory {
    private val preLoadFactory: PreLoadAdFactory = PreLoadAdWorkerFactory()

    @JvmStatic
    fun getInstance(): AdWorkerFactory = this

    fun createAdWorker(activity: Activity?, config: SceneAdConfig): PreLoadAdWorker =
        preLoadFactory.createPreLoadAdWorker(activity, config)
            ?: PreLoadAdWorker(activity, SceneAdRequest(config.sceneId ?: ""), config.loadListener, config.extra)

    @JvmStatic
    fun create(
        activity: Activity?,
        slotId: String,
        container: ViewGroup? = null,
        callback: () -> Unit = {},
        onAdLoadError: () -> Unit = {},
        onAdError: (String) -> Unit = {},
        onAdShow: () -> Unit = {},
        onAdClose: () -> Unit = {},
        onAdDismissed: () -> Unit = {},
        onAdClick: () -> Unit = {},
        onReward: () -> Unit = {},
        onVideoComplete: () -> Unit = {},
        onSkip: () -> Unit = {},
        onAdShowError: () -> Unit = {},
        onAdExpose: () -> Unit = {}
    ): AdWorker {
        val params = AdWorkerParams()
        params.setBannerContainer(container)
        return AdWorker(activity, SceneAdRequest(slotId), params, object : SimpleAdListener() {
            override fun onAdLoaded() = callback()
            override fun onAdFailed(msg: String) {
                onAdLoadError()
                onAdError(msg)
            }
            override fun onAdShowFailed() {
                onAdError("")
                onAdShowError()
            }
            override fun onAdShowed() {
                onAdShow()
                onAdExpose()
            }
            override fun onAdClosed() {
                onAdClose()
                onAdDismissed()
            }
            override fun onAdClicked() = onAdClick()
            override fun onRewardFinish() = onReward()
            override fun onVideoFinish() = onVideoComplete()
            override fun onSkippedVideo() = onSkip()
        })
    }
}
