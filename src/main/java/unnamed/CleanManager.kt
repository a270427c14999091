package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** The phone's battery state for the clean home, read from the system's battery broadcast. */
class CleanManager private constructor(private val context: Context) {
    private val batteryListeners = mutableListOf<(level: Int, ac: Boolean) -> Unit>()
    private var receiver: BroadcastReceiver? = null

    /**
     * Reads the last battery broadcast again and tells the listeners, once the main thread is free: its callers
     * ask while their page is still opening or resuming and add their listener after asking.
     */
    fun refresh() {
        Handler(Looper.getMainLooper()).post {
            context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { dispatch(it) }
        }
    }

    /**
     * [listener] gets the battery level (percent) and whether it charges from a wall plug, now and on each change,
     * until [owner] is destroyed; the receiver goes with the last listener.
     */
    fun addBatteryListener(owner: LifecycleOwner, listener: (level: Int, ac: Boolean) -> Unit) {
        batteryListeners.add(listener)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                batteryListeners.remove(listener)
                if (batteryListeners.isEmpty() && receiver != null) {
                    context.unregisterReceiver(receiver)
                    receiver = null
                }
            }
        })
        if (receiver == null) {
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) = dispatch(intent)
            }
            context.registerReceiver(receiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.let { dispatch(it) }
        }
    }

    private fun dispatch(intent: Intent) {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        if (level < 0 || scale <= 0) return
        val ac = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) == BatteryManager.BATTERY_PLUGGED_AC
        batteryListeners.toList().forEach { it(level * 100 / scale, ac) }
    }

    companion object {
        @Volatile
        private var instance: CleanManager? = null

        /** The manager of [context]'s application (one an application). */
        @JvmStatic
        fun getInstance(context: Context?): CleanManager {
            val app = requireNotNull(context).applicationContext
            return instance?.takeIf { it.context === app } ?: synchronized(this) {
                instance?.takeIf { it.context === app } ?: CleanManager(app).also { instance = it }
            }
        }
    }
}
