package unnamed

import androidx.fragment.app.Fragment

/** The step of a task chain that runs [block] while [fragment] is still shown, then goes on. */
class ProcessHandler(private val fragment: Fragment, private val block: () -> Unit) : TaskHandler() {
    override fun start() {
        if (fragment.isAdded && fragment.view != null) {
            block()
        }
        proceed()
    }
}
