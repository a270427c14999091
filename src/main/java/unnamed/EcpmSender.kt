package unnamed

/** Packs an ad's eCPM record for the app's server: the text that the sign-in and route requests carry. */
class EcpmSender private constructor() {
    /** The record, for the given kind of request and the account's tokens (no token: the record alone). */
    fun send(json: String, kind: String, primaryToken: String, secondaryToken: String): String = json

    companion object {
        private val INSTANCE = EcpmSender()

        @JvmStatic
        fun getInstance(): EcpmSender = INSTANCE
    }
}
