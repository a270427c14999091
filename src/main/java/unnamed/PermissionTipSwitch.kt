package unnamed

/** Whether the home page's permission tip is switched on (a stored setting, off unless set). */
object PermissionTipSwitch {
    fun isEnabled(): Boolean = PrefsUtils.getBoolean(StringDecoder.decode(""), false)
}
