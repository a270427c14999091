package unnamed

import android.app.Activity
import android.widget.FrameLayout
import com.xm.ark.adcore.core.AdWorker

/** Ad workers for Java callers: an ad position, its container and what runs once it has loaded. */
object AdLoader {
    @JvmStatic
    fun create(activity: Activity?, adPosition: String, container: FrameLayout?, onLoaded: () -> Unit): AdWorker =
        AdWorkerFactory.create(activity, adPosition, container, onLoaded)
}
