/*
 * Reads the app's own manifest permissions and the file-access grant through the package manager,
 * app-ops and the settings screens.
 */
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
        // A null context, or a manifest requesting no permissions, counts as nothing missing.
        if (context == null) return 0
        val pm = context.packageManager
        @Suppress("DEPRECATION")
        val requested = pm.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions
            ?: return 0
        // For example, CAMERA granted, READ_CONTACTS not granted and INTERNET (a normal
        // permission) give 1.
        return requested.count { name ->
            val dangerous = try {
                @Suppress("DEPRECATION")
                pm.getPermissionInfo(name, 0).protectionLevel and PermissionInfo.PROTECTION_MASK_BASE == PermissionInfo.PROTECTION_DANGEROUS
            } catch (e: PackageManager.NameNotFoundException) {
                // A requested permission the system doesn't know is not counted.
                false
            }
            dangerous && ContextCompat.checkSelfPermission(context, name) != PackageManager.PERMISSION_GRANTED
        }
    }

    /** The first-run file access permission: opens the system page that grants it, for a result. */
    @JvmStatic
    fun request(activity: android.app.Activity, requestCode: Int) {
        val uri = android.net.Uri.parse("package:" + activity.packageName)
        // From Android 11 the all-files-access page for this package opens. Earlier versions get
        // its app details page. The outcome comes back to onActivityResult with requestCode.
        val intent = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
            android.content.Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
        else android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
        activity.startActivityForResult(intent, requestCode)
    }

    /** Whether the file access permission is granted. */
    @JvmStatic
    fun isGranted(activity: android.app.Activity): Boolean {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            // Only MODE_ALLOWED counts, so the default mode reads as not granted.
            return appOps.unsafeCheckOpNoThrow("android:manage_external_storage", android.os.Process.myUid(), activity.packageName) ==
                android.app.AppOpsManager.MODE_ALLOWED
        }
        // Below Android 11, storage access means holding the write-storage runtime permission.
        return activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
}
