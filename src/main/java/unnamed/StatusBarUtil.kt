/*
 * On Lollipop and later, colours the status bar and lays the window's content out beneath it. On
 * older versions the call does nothing.
 */
package unnamed

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowManager

object StatusBarUtil {
    /** Gives the status bar [color] and lets the screen's content run under it. */
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // The window only paints statusBarColor while it draws the system bar backgrounds and
            // the translucent status flag is cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = color
        }
    }
}
