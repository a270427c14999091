package unnamed

import org.json.JSONObject

/** Analytics events of the reward screens, handed to the analytics layer. */
object EventTracker {
    @JvmStatic
    fun trackEvent(event: String, value: String) = EventReporter3.track(event, value)

    @JvmStatic
    fun trackEventWithParams(event: String, params: JSONObject) =
        SensorsAnalyticsHelper.trackWithProperties(event, params)
}
