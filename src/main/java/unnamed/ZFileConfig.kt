package unnamed

/** The file manager's settings that its code reads: whether it logs. */
class ZFileConfig {
    var showLog: Boolean = true
}

private val zFileConfig = ZFileConfig()

/** The file manager's one settings object. */
fun getZFileConfig(): ZFileConfig = zFileConfig
