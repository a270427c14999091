/*
 * Contract for listing ZFileBean entries at a path. The context, the path and the returned list
 * may each be null.
 */
package unnamed

import android.content.Context
import com.zp.z_file.content.ZFileBean

interface FileListProvider {
    fun listFiles(context: Context?, path: String?): List<ZFileBean>?
}
