package unnamed

import android.app.Activity
import com.xm.ark.base.common.ad.SceneAdRequest
import com.xm.wifi.web.adView.PreLoadAdWorker

/**
 * The app's way to ad workers: preloaded ones are made by [PreLoadAdWorkerFactory]. A config that factory
 * refuses (no ad position: the hidden position ids are empty here) gets a worker over an empty request,
 * so the screen's code after the ad still runs.
 */
object AdWorkerFactory {
    private val preLoadFactory: PreLoadAdFactory = PreLoadAdWorkerFactory()

    @JvmStatic
    fun getInstance(): AdWorkerFactory = this

    fun createAdWorker(activity: Activity?, config: SceneAdConfig): PreLoadAdWorker =
        preLoadFactory.createPreLoadAdWorker(activity, config)
            ?: PreLoadAdWorker(activity, SceneAdRequest(config.sceneId ?: ""), config.loadListener, config.extra)
}
