package unnamed

import android.content.Context
import android.os.Environment
import android.webkit.MimeTypeMap
import java.io.File

/** Path helpers of the storage URI functions: the volume root a path lies under, and its media type by extension. */
object PathUtils {
    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif")
    private val videoExtensions = setOf("mp4", "3gp", "3gpp", "mkv", "webm", "avi", "mov", "m4v")

    private fun extension(path: String) = path.substringAfterLast('/').substringAfterLast('.', "").lowercase()

    /** The root of the storage volume holding [path]: internal storage, else /storage/<volume>, else "/". */
    fun getBasePath(path: String, context: Context): String {
        val internal = Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')
        return when {
            path == internal || path.startsWith("$internal/") -> internal
            path.startsWith("/storage/") -> "/storage/" + path.removePrefix("/storage/").substringBefore('/')
            else -> "/"
        }
    }

    fun isImagePath(path: String) = extension(path) in imageExtensions

    fun isVideoPath(path: String) = extension(path) in videoExtensions

    /** The MIME type for the path's extension, or "" when unknown. */
    fun getMimeTypeFromPath(path: String): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension(path)) ?: ""
}

val File.isImage: Boolean
    get() = PathUtils.isImagePath(name)
