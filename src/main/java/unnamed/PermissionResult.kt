package unnamed

/** The answer for one permission asked through [PermissionRequester]. */
class PermissionResult(@JvmField val name: String, @JvmField val granted: Boolean)
