package unnamed

import android.net.Uri

/** Puts a route path into an Intent extra in URI-safe form (empty when there is none). */
object PathCodec {
    @JvmStatic
    fun encode(path: String?): String = Uri.encode(path ?: "")
}
