package unnamed

/** Funnel steps, handed to the analytics layer. */
object FunnelTracker {
    fun track(funnel: String, step: String, action: String, label: String, value: String) =
        EventReporter3.track(funnel, step, action, label, value)
}
