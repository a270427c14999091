/*
 * Turns file paths into content URIs that other apps can open, and holds small helpers for MIME
 * types, preferences, the primary volume name and launching activities. getUriForPath picks one of
 * three routes: a document-tree URI when the path needs tree access and that access is held, a
 * DocumentFile URI, or a file route. The file route tries a MediaStore row matched by the path and
 * falls back to FileProvider. Every lookup reads the content resolver directly, and no state is
 * kept between calls.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * The ID has the form "<storage id>:<relative path>". With base /storage/emulated/0, the path
 * /storage/emulated/0/DCIM/a.jpg gives the relative part DCIM/a.jpg. substring requires that base
 * be no longer than path.
 */
fun getDocumentId(context: Context, path: String): String {
    val base = PathUtils.getBasePath(path, context)

    val relative = path.substring(base.length).trim('/')
    val volume = StorageUtils.getStorageId(context, path)

    return "$volume:$relative"
}

/**
 * Image and video paths are looked up in their own MediaStore collections, and all other paths in
 * the Files collection. The result is null when no row matches.
 */
fun getMediaStoreUri(context: Context, path: String): Uri? {
    val collection = when {
        PathUtils.isImagePath(path) ->
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI

        PathUtils.isVideoPath(path) ->
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI

        else ->
            MediaStore.Files.getContentUri(StringResolver.decode(""))
    }

    return findMediaUri(context, path, collection)
}

fun getPrimaryVolumeName(context: Context): String {
    return StorageUtils.getPrimaryVolume(context).name()
}

/**
 * The type taken from the path wins, and the URI is consulted only when that type is empty.
 */
fun getMimeType(context: Context, path: String, uri: Uri): String {
    return PathUtils.getMimeTypeFromPath(path).ifEmpty {
        getMimeTypeFromUri(context, uri)
    }
}

fun getPreferences(context: Context): SharedPreferences {
    return context.getSharedPreferences(StringResolver.decode(""), Context.MODE_PRIVATE)
}

/**
 * The URI's own path extension is tried first, then the content resolver. An IllegalStateException
 * or a null type both give an empty string, so the result is never null.
 */
fun getMimeTypeFromUri(context: Context, uri: Uri): String {
    val mime = uri.path?.let {
        PathUtils.getMimeTypeFromPath(it)
    } ?: ""

    if (mime.isNotEmpty()) return mime

    return try {
        context.contentResolver.getType(uri) ?: ""
    } catch (_: IllegalStateException) {
        ""
    }
}

/**
 * The path is passed as the single selection argument, and the ID of the matching row is appended
 * to the collection URI. The result is null for a null cursor, no rows, or any exception.
 */
fun findMediaUri(
    context: Context,
    path: String,
    collection: Uri
): Uri? {

    val idColumn = StringResolver.decode("")

    val projection = arrayOf(idColumn)

    val selection = StringResolver.decode("")

    val args = arrayOf(path)

    return try {
        context.contentResolver.query(
            collection,
            projection,
            selection,
            args,
            null
        )?.use {

            // Only the first matching row is used, and any further duplicates are ignored.
            if (it.moveToFirst()) {
                Uri.withAppendedPath(
                    collection,
                    CursorUtils.getColumnValue(it, idColumn).toString()
                )
            } else null
        }

    } catch (_: Exception) {
        null
    }
}

fun getUriForPath(
    context: Context,
    path: String,
    authority: String
): Uri? {
    // Branch order matters: tree access is checked before DocumentFile, and the file route is the
    // last resort.
    return when {
        StorageUtils.requiresDocumentTree(context, path) &&
                StorageUtils.hasTreeUriAccess(
                    context,
                    path
                ) ->

            getDocumentTreeUri(context, path)

        StorageUtils.isDocumentFile(context, path) -> {
            StorageUtils.getDocumentFile(
                context,
                path
            )?.uri
        }

        else -> {
            val parsed = Uri.parse(path)

            // A parsed URI whose scheme equals the resolved string is returned unchanged. Any
            // other goes through getFileUri, using either the whole string or only its path,
            // depending on its prefix.
            if (parsed.scheme != StringResolver.decode("")) {

                val actualPath =
                    if (parsed.toString().startsWith(StringResolver.decode("")))
                        parsed.toString()
                    else
                        parsed.path

                getFileUri(context, File(actualPath), authority)

            } else parsed
        }
    }
}

/**
 * Attaches the document ID from getDocumentId to the tree URI stored for this path.
 */
fun getDocumentTreeUri(context: Context, path: String): Uri {
    val base =
        Uri.parse(StorageUtils.getTreeUri(context, path))

    val documentId =
        getDocumentId(context, path)

    return DocumentsContract.buildDocumentUriUsingTree(base, documentId)
}

fun getFileUri(context: Context, file: File, authority: String): Uri {
    val path = file.absolutePath

    val mediaUri =
        if (file.isImage)
            getMediaStoreUri(context, path)
        else
            findMediaUri(context, path, MediaStore.Files.getContentUri(StringResolver.decode("")))

    // FileProvider is used only when no MediaStore row was found. The authority gets a resolved
    // suffix, which must match the provider's declared authority.
    return mediaUri ?: FileProvider.getUriForFile(context, authority + StringResolver.decode(""), file)
}

/**
 * Any exception from startActivity is dropped, so the caller cannot tell whether a launch failed.
 */
fun startActivitySafely(context: Context, intent: Intent) {
    try {
        context.startActivity(intent)
    } catch (_: Exception) {
    }
}
