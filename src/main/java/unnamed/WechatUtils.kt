/*
 * Reports on the device through a Context: whether the package named by WECHAT_PACKAGE is
 * installed, which application Context the utility library holds, and which task the activity
 * service lists first, or null.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager

/** WeChat on this device. */
object WechatUtils {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    @JvmStatic
    fun isWechatInstalled(context: Context): Boolean = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(WECHAT_PACKAGE, 0)
        // Reached only when getPackageInfo returned, because it throws NameNotFoundException for a
        // package that is not installed.
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    @JvmStatic
    fun getAppContext(): Context = com.blankj.utilcode.util.Utils.getApp()

    /** The app's running task, or null when there is none. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getRunningTask(context: Context): android.app.ActivityManager.RunningTaskInfo? =
        (context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager?)?.getRunningTasks(1)?.firstOrNull()
}
