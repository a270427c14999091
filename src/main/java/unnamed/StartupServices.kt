package unnamed

/** The services started once the agreement has been answered; once a process. */
object StartupServices {
    var started = false

    fun start() {
        started = true
    }
}
