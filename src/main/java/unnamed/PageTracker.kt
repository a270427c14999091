/*
 * Holds the current page name and when it was entered. trackEnter sets both; trackLeave reports
 * the time since that entry.
 */
package unnamed

import android.os.SystemClock

/** Page events (the analytics service can't be had: nothing is sent): the current page, enter/leave times and events. */
object PageTracker {
    @JvmStatic
    var pageName: String = ""

    /**
     * Zero until the first trackEnter, so a leave without an enter reports the time since boot.
     */
    private var enterTime = 0L

    @JvmStatic
    fun track(page: String, action: String) = EventReporter3.track(page, action)

    fun trackEvent(event: String) = EventReporter3.track(event)

    fun trackPageShow(page: String) = EventReporter3.trackPage(page, "show", "")

    fun trackPageView(page: String) = EventReporter3.trackPage(page, "view", "")

    fun trackClick(page: String, element: String, extra: String) = EventReporter3.track(page, element, extra)

    @JvmStatic
    fun trackEnter(page: String) {
        pageName = page
        // Uses the elapsed-realtime clock, which changes to the wall clock can't affect.
        enterTime = SystemClock.elapsedRealtime()
        EventReporter3.track(page)
    }

    /**
     * For example, entering at 10,000 ms and leaving at 12,500 ms sends "2500".
     */
    @JvmStatic
    fun trackLeave(page: String, action: String) =
        EventReporter3.track(page, action, (SystemClock.elapsedRealtime() - enterTime).toString())

    @JvmStatic
    fun trackPage(page: String) {
        // Unlike trackEnter, this leaves the entry time alone, so the next trackLeave still
        // measures from the last trackEnter.
        pageName = page
        EventReporter3.track(page)
    }

    @JvmStatic
    fun trackEvent(event: String, value: String) = EventReporter3.track(event, value)
}
