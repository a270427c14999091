package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PermissionInfo
import androidx.core.content.ContextCompat

/** The app's runtime permissions. */
object PermissionHelper {
    /** How many of the dangerous permissions the app asks for in its manifest are not granted. */
    @JvmStatic
    fun getMissingCount(context: Context?): Int {
        if (context == null) return 0
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val requested = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            ?: return 0
        return requested.count { name ->
            val dangerous = try {
                @Suppress("DEPRECATION")
                pm.getPermissionInfo(name, 0).protectionLevel and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_DANGEROUS
            } catch (e: PackageManager.NameNotFoundException) {
                false
            }
            dangerous && ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED
        }
    }
}
