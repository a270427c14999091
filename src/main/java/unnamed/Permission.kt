package unnamed

/** The answer for one runtime permission: granted, or refused (and whether a reason should be shown). */
class Permission(
    @JvmField val name: String,
    @JvmField val granted: Boolean,
    @JvmField val shouldShowRationale: Boolean,
)
