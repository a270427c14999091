package unnamed

import com.lorvaria.base.utils.LogUtils

/** The app's statistics events: written to the log (the analytics service can't be had). */
object StatReporter {
    fun logAndSend(event: String, key: String, value: String) {
        LogUtils.log(event, "$key=$value")
    }

    fun reportSingle(event: String) {
        LogUtils.log(event, "")
    }

    fun reportWithParams(event: String, key: String?, value: String?) {
        LogUtils.log(event, "$key=$value")
    }
}
