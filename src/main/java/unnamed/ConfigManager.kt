package unnamed

/** App-wide start-up state: the first launch, and whether the home tabs must refresh. */
class ConfigManager private constructor() {
    private val firstLaunch: Boolean by lazy {
        val first = PrefsUtils.getBoolean(KEY_LAUNCHED, false).not()
        if (first) PrefsUtils.putBoolean(KEY_LAUNCHED, true)
        first
    }

    @Volatile
    var refreshFlag = false
        private set

    private val config = Config()

    /** The configuration the app's server sends; until it answers, the defaults stand. */
    fun getConfig(): Config = config

    /** True in the first run of the app after it was installed. */
    fun isFirstLaunch(): Boolean = firstLaunch

    fun setRefreshFlag(refresh: Boolean) {
        refreshFlag = refresh
    }

    class Config(private val vipPath: String = "") {
        fun getVipPath(): String = vipPath
    }

    companion object {
        private const val KEY_LAUNCHED = "config_launched"
        private val INSTANCE by lazy { ConfigManager() }

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }
}
