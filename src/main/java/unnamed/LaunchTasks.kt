package unnamed

import android.app.Activity

/** Tasks run once the start screen has had the agreement answer (the files name none: nothing runs). */
object LaunchTasks {
    fun run(activity: Activity) {
    }
}
