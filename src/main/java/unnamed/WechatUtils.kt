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
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
