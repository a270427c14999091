package unnamed

/** Channels whose new users are left out of the new-user ad events. The list is the server's: none is had here. */
object ChannelFilter {
    private val filtered = HashSet<String>()

    @JvmStatic
    fun isFiltered(channel: String): Boolean = channel in filtered
}
