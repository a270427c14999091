package unnamed

import android.view.ViewGroup

/** Fades a just-filled container (an ad's) in. */
fun ViewGroup.applyShowEffect() {
    alpha = 0f
    animate().alpha(1f).setDuration(300L).start()
}
