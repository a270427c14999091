package unnamed

import android.app.Activity

/**
 * The home page's pop-ups. Which pop-ups to show comes from the app's server configuration; while it
 * has sent none, there is nothing to show.
 */
object HomePopupManager {
    fun show(activity: Activity?) {
        if (activity == null || activity.isFinishing || PopupState.getInstance().isShowing()) return
    }

    fun release() {
        PopupState.getInstance().setShowing(false)
    }
}
