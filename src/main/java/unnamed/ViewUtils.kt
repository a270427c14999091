/*
 * View helpers that do nothing for a null view: show and hide set the visibility, and onClick sets
 * a listener that runs the action.
 */
package unnamed

import android.view.View

/** Small view helpers. */
object ViewUtils {
    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun onClick(view: View?, action: () -> Unit) = view.setClickAction(action)

    fun View?.setClickAction(action: () -> Unit) {
        this?.setOnClickListener { action() }
    }
}
