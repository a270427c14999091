package unnamed

import com.lorvaria.base.utils.LogUtils

/** Page show/view and click events: written to the log (the analytics service can't be had). */
object PageTracker {
    fun trackEvent(event: String) = LogUtils.log(event, "")

    fun trackPageShow(page: String) = LogUtils.log(page, "show")

    fun trackPageView(page: String) = LogUtils.log(page, "view")

    fun trackClick(page: String, element: String, extra: String) = LogUtils.log(page, "$element $extra")
}
