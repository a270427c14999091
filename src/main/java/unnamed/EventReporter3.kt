package unnamed

import org.json.JSONObject

/** Reports page and element events to the analytics layer, their values as numbered properties. */
object EventReporter3 {
    /** The same reporter under the name some callers use. */
    @JvmField
    val instance: EventReporter3 = this

    @JvmStatic
    fun track(event: String?, vararg values: String?) {
        val properties = JSONObject()
        values.forEachIndexed { i, v -> if (v != null) properties.put("p$i", v) }
        SensorsAnalyticsHelper.trackWithProperties(event, properties)
    }

    /** An event: its name, then its values. */
    @JvmStatic
    fun report(vararg params: String?) {
        if (params.isNotEmpty()) track(params[0], *params.copyOfRange(1, params.size))
    }

    /** The host of the page or app that opened this app. */
    @JvmStatic
    fun reportReferrer(host: String) = track(StringDecoder.decode(""), host)

    @JvmStatic
    fun reportEvent(vararg params: String) = report(*params)

    @JvmStatic
    fun trackElement(page: String, element: String, action: String, value: String, extra: String) =
        track(page, element, action, value, extra)

    @JvmStatic
    fun trackPage(page: String, action: String, value: String) = track(page, action, value)
}
