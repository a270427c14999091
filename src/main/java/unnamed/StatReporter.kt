package unnamed

/** The app's statistics events, handed to the analytics layer. */
object StatReporter {
    fun logAndSend(event: String, key: String, value: String) = EventReporter.logAndSend(event, key, value)

    fun reportSingle(event: String) = EventReporter3.track(event)

    fun reportWithParams(event: String, key: String?, value: String?) = EventReporter3.track(event, key, value)
}
