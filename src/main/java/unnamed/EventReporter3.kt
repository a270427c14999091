package unnamed

/** Tracks an event: its name, then alternating property keys and values. */
object EventReporter3 {
    @JvmStatic
    fun track(vararg params: String) {
        if (params.isNotEmpty()) EventReporter.logAndSend(params[0], *params.copyOfRange(1, params.size))
    }

    @JvmStatic
    fun report(vararg params: String) = track(*params)

    @JvmStatic
    fun reportEvent(vararg params: String) = track(*params)
}
