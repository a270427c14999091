package unnamed

/** Counts sign-outs and reports each one with its reason. */
object LogoutStats {
    private const val KEY_COUNT = "logout_count"

    fun recordLogout(reason: String) {
        PrefsUtils.putInt(KEY_COUNT, PrefsUtils.getInt(KEY_COUNT, 0) + 1)
        EventReporter.reportEventWithParam(reason, null)
    }
}
