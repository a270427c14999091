package unnamed

// Log output is disabled; only the config flag and the log type are checked.
object ZFileLogger {
    fun logInfo(message: String?) {
        logInfoWithTag("ZFileManager", message)
    }

    fun logInfoWithTag(tag: String, message: String?) {
        printLog(1, tag, message)
    }

    fun logVerbose(message: String?) {
        logVerboseWithTag("ZFileManager", message)
    }

    fun logVerboseWithTag(tag: String, message: String?) {
        printLog(0, tag, message)
    }

    fun printLog(logType: Int, tag: String, message: String?) {
        if (!getZFileConfig().showLog) {
            return
        }
        when (logType) {
            0 -> {}
            1 -> {}
        }
    }
}
