package unnamed

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View

/** The status bar of a screen: see-through, with dark or light icons. */
object StatusBarUtils {
    @JvmStatic
    fun setStatusBar(activity: Activity, darkIcons: Boolean) {
        val window = activity.window
        window.statusBarColor = Color.TRANSPARENT
        var flags = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = if (darkIcons) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = flags
    }
}
