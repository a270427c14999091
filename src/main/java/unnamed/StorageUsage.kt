package unnamed

import android.os.Environment
import android.os.StatFs

/** How full the device's storage is, in percent. */
object StorageUsage {
    fun getUsedPercent(): Int {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        if (total <= 0L) return 0
        return ((total - stat.availableBytes) * 100 / total).toInt()
    }
}
