package unnamed

/** Whether ads may be shown. */
object AdSwitch {
    @JvmStatic
    var enabled: Boolean = true

    @JvmStatic
    fun isEnabled(): Boolean = enabled
}
