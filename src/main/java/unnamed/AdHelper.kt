package unnamed

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.xm.ark.adcore.core.AdWorker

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
    ): AdWorker = AdWorkerFactory.create(activity, adPosition, container as? ViewGroup, adWorkerListener,
        onAdLoadError = adShowFailedListener, onAdShow = adWorkerAdShowListener, onAdClose = onAdClosed,
        onReward = adWorkerAdPlayCompletedListener, onVideoComplete = adWorkerAdVideoListener,
        onSkip = adWorkerAdSkipListener, onAdShowError = adShowFailedListener)
}
