package unnamed

import android.app.ActivityManager
import android.content.Context
import com.blankj.utilcode.util.Utils

/** The device's memory: total and available bytes. */
object StorageUsage {
    fun getUsage(): Pair<Long, Long> {
        val info = ActivityManager.MemoryInfo()
        (Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return Pair(info.totalMem, info.availMem)
    }
}
