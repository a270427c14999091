package unnamed

/** The answer for one runtime permission. */
data class PermissionResult(val name: String, val granted: Boolean)
