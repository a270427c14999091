package unnamed

import com.lorvaria.base.utils.LogUtils

/** Funnel steps: written to the log (the analytics service can't be had). */
object FunnelTracker {
    fun track(funnel: String, step: String, action: String, label: String, value: String) {
        LogUtils.log(funnel, "$step $action $label $value")
    }
}
