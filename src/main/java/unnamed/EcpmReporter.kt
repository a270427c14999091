package unnamed

/** Reports the eCPM of the new user's first reward video to analytics; [isEnabled] once one has been reported. */
class EcpmReporter private constructor() {
    private var reported = false

    fun isEnabled(): Boolean = reported

    fun report(ecpm: Double) {
        reported = true
        EventReporter3.track(StringResolver.resolve(""), ecpm.toString())
    }

    companion object {
        @JvmField
        val instance = EcpmReporter()
    }
}
