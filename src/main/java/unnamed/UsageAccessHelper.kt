package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings

/** The usage-access permission: whether the app holds it, and the system page that grants it. */
object UsageAccessHelper {
    fun isGranted(context: Context?): Boolean = context != null && UsageAccess.hasPermission(context)

    fun request(activity: Activity?, requestCode: Int) {
        activity?.startActivityForResult(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), requestCode)
    }
}
