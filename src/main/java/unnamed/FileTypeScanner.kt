package unnamed

import android.content.Context
import android.provider.MediaStore

/**
 * Finds the files on shared storage whose names end with one of the given extensions (from the media store,
 * off the main thread) and hands them to [onResult]; null when the store can't be read.
 */
class FileTypeScanner(private val context: Context, private val onResult: (List<Item>?) -> Unit) {

    class Item(val path: String, val originaSize: Long)

    fun scan(extensions: Array<String>) {
        Thread { onResult(query(extensions)) }.start()
    }

    private fun query(extensions: Array<String>): List<Item>? {
        if (extensions.isEmpty()) return emptyList()
        val data = MediaStore.Files.FileColumns.DATA
        val selection = extensions.joinToString(" OR ") { "$data LIKE ?" }
        val args = extensions.map { "%$it" }.toTypedArray()
        val cursor = try {
            context.contentResolver.query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
                arrayOf(data, MediaStore.Files.FileColumns.SIZE), selection, args, null)
        } catch (e: RuntimeException) {
            null
        } ?: return null
        val items = ArrayList<Item>()
        cursor.use {
            while (it.moveToNext()) {
                items.add(Item(it.getString(0) ?: "", it.getLong(1)))
            }
        }
        return items
    }
}
