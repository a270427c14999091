package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

/**
 * Makes an ad worker for an ad position, shown in [container] when it is a layout, with the callbacks its
 * callers name: loaded, closed, video finished, show failed, shown, skipped, play completed.
 */
object AdHelper {
    @JvmStatic
    fun loadAd(
        activity: Activity?,
        adPosition: String,
        container: View? = null,
        adWorkerListener: () -> Unit = {},
        onAdClosed: () -> Unit = {},
        adWorkerAdVideoListener: () -> Unit = {},
        adShowFailedListener: () -> Unit = {},
        adWorkerAdShowListener: () -> Unit = {},
        adWorkerAdSkipListener: () -> Unit = {},
        adWorkerAdPlayCompletedListener: () -> Unit = {}
    ): AdWorker {
        val params = AdWorkerParams()
        params.setBannerContainer(container as? ViewGroup)
        return AdWorker(activity, SceneAdRequest(adPosition), params, object : SimpleAdListener() {
            override fun onAdLoaded() = adWorkerListener()
            override fun onAdFailed(msg: String) = adShowFailedListener()
            override fun onAdShowFailed() = adShowFailedListener()
            override fun onAdShowed() = adWorkerAdShowListener()
            override fun onRewardFinish() = adWorkerAdPlayCompletedListener()
            override fun onVideoFinish() = adWorkerAdVideoListener()
            override fun onSkippedVideo() = adWorkerAdSkipListener()
            override fun onAdClosed() = onAdClosed()
        })
    }
}
