package unnamed

import android.app.Activity

/** Tasks run once the start screen has had the agreement answer (none yet: nothing runs). */
object LaunchTasks {
    fun run(activity: Activity) {
    }
}
