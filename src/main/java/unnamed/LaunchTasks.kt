package unnamed

import android.app.Activity

/** Tasks run once the start screen has had the agreement answer: each launch is counted. */
object LaunchTasks {
    fun run(activity: Activity) {
        val prefs = activity.getSharedPreferences("launch_tasks", Activity.MODE_PRIVATE)
        prefs.edit().putInt("launch_count", prefs.getInt("launch_count", 0) + 1).apply()
    }
}
