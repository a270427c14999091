package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import com.blankj.utilcode.util.Utils

/** How full the device's storage is, in percent; and the device's memory: total and available bytes. */
object StorageUsage {
    fun getUsedPercent(): Int {
        val stat = StatFs(Environment.getDataDirectory().path)
        val total = stat.totalBytes
        if (total <= 0L) return 0
        return ((total - stat.availableBytes) * 100 / total).toInt()
    }

    fun getUsage(): Pair<Long, Long> {
        val info = ActivityManager.MemoryInfo()
        (Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return Pair(info.totalMem, info.availMem)
    }
}
