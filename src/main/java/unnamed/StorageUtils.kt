package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.documentfile.provider.DocumentFile

/**
 * Storage-volume helpers of the storage URI functions. Paths on internal storage are reached as files, except
 * Android/data and Android/obb on Android 11+ (only through a granted document tree); paths on other volumes
 * (SD card, USB) through the document tree granted for the volume's root.
 */
object StorageUtils {
    private const val AUTHORITY = "com.android.externalstorage.documents"
    private const val PRIMARY = "primary"
    private val restrictedDirs = listOf("Android/data", "Android/obb")

    /** A storage volume as MediaStore names it. */
    class Volume(private val name: String) {
        fun name(): String = name
    }

    /** The volume id a document id starts with: "primary" for internal storage, else the volume's folder name. */
    fun getStorageId(context: Context, path: String): String {
        val base = PathUtils.getBasePath(path, context)
        return if (base == Environment.getExternalStorageDirectory().absolutePath.trimEnd('/')) PRIMARY
        else base.substringAfterLast('/')
    }

    fun getPrimaryVolume(context: Context): Volume = Volume(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.VOLUME_EXTERNAL_PRIMARY else MediaStore.VOLUME_EXTERNAL
    )

    private fun restrictedDir(context: Context, path: String): String? {
        val relative = "${path.substring(PathUtils.getBasePath(path, context).length).trim('/')}/"
        return restrictedDirs.firstOrNull { relative.startsWith("$it/") }
    }

    /** Whether the path lies in a folder that Android 11+ opens to apps only through a document tree. */
    fun requiresDocumentTree(context: Context, path: String): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && restrictedDir(context, path) != null

    /** The document tree of the restricted folder (or of the volume's root) that holds the path. */
    fun getTreeUri(context: Context, path: String): String =
        DocumentsContract.buildTreeDocumentUri(
            AUTHORITY, "${getStorageId(context, path)}:${restrictedDir(context, path) ?: ""}"
        ).toString()

    private fun isGranted(context: Context, treeUri: String): Boolean =
        context.contentResolver.persistedUriPermissions.any { it.uri.toString() == treeUri && it.isWritePermission }

    /** Whether the user granted write access to the path's document tree. */
    fun hasTreeUriAccess(context: Context, path: String): Boolean = isGranted(context, getTreeUri(context, path))

    private fun volumeTreeUri(context: Context, path: String): Uri =
        DocumentsContract.buildTreeDocumentUri(AUTHORITY, "${getStorageId(context, path)}:")

    /** Whether the path is on another volume than internal storage, reached through the tree granted for its root. */
    fun isDocumentFile(context: Context, path: String): Boolean =
        path.startsWith("/storage/") && getStorageId(context, path) != PRIMARY &&
            isGranted(context, volumeTreeUri(context, path).toString())

    /** The document of the path, found from its volume's granted tree, or null when it isn't there. */
    fun getDocumentFile(context: Context, path: String): DocumentFile? {
        var file = DocumentFile.fromTreeUri(context, volumeTreeUri(context, path))
        path.substring(PathUtils.getBasePath(path, context).length).split('/').filter { it.isNotEmpty() }
            .forEach { file = file?.findFile(it) }
        return file
    }
}
