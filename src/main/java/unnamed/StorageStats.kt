package unnamed

import android.os.Environment
import android.os.StatFs

/** The size of the device's internal storage. */
object StorageStats {
    fun getTotalBytes(): Long = StatFs(Environment.getDataDirectory().path).totalBytes
}
