package unnamed

/**
 * Where the app's server is. Its real address is hidden in the app; the setting `app.server.url`
 * (a system property) names it, and by default it is this machine.
 */
object AppConfig {
    const val SERVER_URL_PROPERTY = "app.server.url"
    private const val DEFAULT_SERVER_URL = "http://localhost:18080/"

    /** The server paths of the app's API calls (hidden in the app). */
    class ApiConfig {
        /** The widget reward claim. */
        fun url(): String = StringResolver.resolve("")
    }

    @JvmField
    val apiConfig = ApiConfig()

    @JvmStatic
    fun getBaseUrl(): String = System.getProperty(SERVER_URL_PROPERTY) ?: DEFAULT_SERVER_URL
}
