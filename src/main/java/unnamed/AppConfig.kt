package unnamed

/** Settings of the app's web pages. */
object AppConfig {
    /** The key of the flag that picks which photo-restore page opens. */
    const val FLAG_KEY = ""

    /**
     * The base address of the app's web pages. The real one is hidden; it comes from the system property
     * "app.base.url", which points at this machine by default.
     */
    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("app.base.url", "http://localhost/")
}
