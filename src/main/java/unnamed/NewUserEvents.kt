package unnamed

/** The new user's ad events (reward video shown, other ad shown, ad acted on, flow finished), to analytics. */
object NewUserEvents {
    @JvmStatic
    fun reportAdShow() = EventReporter.reportSingle(StringResolver.resolve(""))

    @JvmStatic
    fun reportOtherAdShow() = EventReporter.reportSingle(StringResolver.resolve(""))

    @JvmStatic
    fun reportAdAction() = EventReporter.reportSingle(StringResolver.resolve(""))

    @JvmStatic
    fun reportFinish() = EventReporter.reportSingle(StringResolver.resolve(""))
}
