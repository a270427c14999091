package unnamed

/** Device hashes kept out of the new-user ad reports. The list comes from the app's server: none is had here. */
class BlockList private constructor() {
    private val hashes = HashSet<String>()

    fun contains(hash: String): Boolean = hash in hashes

    companion object {
        @JvmField
        val instance = BlockList()
    }
}
