package unnamed

/** Holds the configuration the app's server sends; until it answers, the defaults stand. */
class ConfigManager private constructor() {
    private var config = Config()

    fun getConfig(): Config = config

    fun setConfig(config: Config) {
        this.config = config
    }

    class Config(private val vipPath: String = "") {
        fun getVipPath(): String = vipPath
    }

    companion object {
        private val INSTANCE = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = INSTANCE
    }
}
