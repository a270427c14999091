/*
 * Builds an AdWorker for the position with AdWorkerParams carrying the given container. Its
 * listener passes only three callbacks on: loaded, shown, and failure. The worker is returned
 * without a load call, so the caller starts the load.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.adcore.core.IAdListener
import com.xm.ark.base.common.ad.SceneAdRequest

/** Makes an ad worker for an ad position, shown in [flowLayout] when given, with its callbacks. */
object AdFactory {
    @JvmStatic
    fun createAdWorker(
        activity: Activity,
        adPosition: String,
        flowLayout: ViewGroup? = null,
        onLoaded: () -> Unit = {},
        onRenderFail: () -> Unit = {},
        onRenderSuccess: () -> Unit = {}
    ): AdWorker {
        val params = AdWorkerParams()
        params.setBannerContainer(flowLayout)
        return AdWorker(activity, SceneAdRequest(adPosition), params, object : IAdListener {
            override fun onAdLoaded() = onLoaded()
            // A load failure and a show failure both go to onRenderFail, so the callback cannot
            // tell them apart, and the failure message is dropped.
            override fun onAdFailed(msg: String?) = onRenderFail()
            override fun onAdClicked() {}
            override fun onAdShowed() = onRenderSuccess()
            override fun onAdShowFailed() = onRenderFail()
            override fun onAdClosed() {}
            override fun onRewardFinish() {}
            override fun onSkippedVideo() {}
            override fun onVideoFinish() {}
            override fun onStimulateSuccess() {}
        })
    }
}
