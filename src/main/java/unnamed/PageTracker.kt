package unnamed

/** Page events (the analytics service can't be had: nothing is sent). */
object PageTracker {
    @JvmStatic
    fun track(page: String, action: String) = EventReporter3.track(page, action)
}
