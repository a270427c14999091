package unnamed

/** Tracks an event: its name, then alternating property keys and values. */
object EventReporter3 {
    fun track(vararg params: String) {
        EventReporter.logAndSend(params[0], *params.copyOfRange(1, params.size))
    }
}
