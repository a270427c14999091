package unnamed

/** Reports page and element events to the analytics layer (not in this build: nothing is sent). */
object EventReporter3 {
    @JvmStatic
    fun track(event: String?, vararg values: String?) {
    }

    @JvmStatic
    fun trackElement(page: String, element: String, action: String, value: String, extra: String) =
        track(page, element, action, value, extra)

    @JvmStatic
    fun trackPage(page: String, action: String, value: String) = track(page, action, value)
}
