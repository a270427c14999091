package unnamed

/** Base address of the app's web pages: a setting that points at this machine unless set. */
object WebHost {
    @JvmStatic
    var host: String = "http://127.0.0.1"

    @JvmStatic
    fun getBaseUrl(): String = host
}
