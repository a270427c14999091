package unnamed

/** Page events (the analytics service can't be had: nothing is sent). */
object PageTracker {
    @JvmStatic
    fun track(page: String, action: String) = EventReporter3.track(page, action)

    fun trackEvent(event: String) = EventReporter3.track(event)

    fun trackPageShow(page: String) = EventReporter3.trackPage(page, "show", "")

    fun trackPageView(page: String) = EventReporter3.trackPage(page, "view", "")

    fun trackClick(page: String, element: String, extra: String) = EventReporter3.track(page, element, extra)
}
