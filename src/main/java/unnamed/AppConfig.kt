package unnamed

/** Where the app's API calls go: the server's base address is AppJsonBuilder's setting. */
object AppConfig {
    /** The key of the flag that picks which photo-restore page opens (hidden in the app). */
    const val FLAG_KEY = ""

    /** The server paths of the app's API calls (hidden in the app). */
    class ApiConfig {
        /** The widget reward claim. */
        fun url(): String = StringResolver.resolve("")
    }

    @JvmField
    val apiConfig = ApiConfig()

    @JvmStatic
    fun getBaseUrl(): String = AppJsonBuilder.getBaseUrl()
}
