package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.cleaner.deepclean.activity.DeepCleanScanActivity

/** Opens the app's pages: a web page in the app's web screen, or the junk clean page. */
object PageRouter {
    private const val WEB_PAGE = "/wifi/CommonWebViewActivity"

    /** Opens [url] in the app's web screen; the title and the four display options are the web screen's own settings. */
    fun openWebPage(url: String, title: String, option1: Boolean, option2: Boolean, option3: Boolean, option4: Boolean) {
        ARouter.getInstance().build(WEB_PAGE).withString("htmlUrl", url).navigation()
    }

    fun openCleanPage(context: Context?, from: String) {
        if (context != null) DeepCleanScanActivity.start(context, from)
    }
}
