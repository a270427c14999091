package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The app's in-process events by name: [log] sends a value on a channel, and pages that
 * [observeEvent] it while alive get the values sent after they started observing.
 */
object EventLogger {
    private class Channel : MutableLiveData<String>() {
        var version = 0
    }

    private val channels = HashMap<String, Channel>()

    private fun channel(name: String): Channel = synchronized(channels) { channels.getOrPut(name) { Channel() } }

    @JvmStatic
    fun log(name: String, value: String) {
        val channel = channel(name)
        ThreadHelperMain.run {
            channel.version++
            channel.value = value
        }
    }

    @JvmStatic
    fun observeEvent(name: String, owner: LifecycleOwner, onEvent: (String) -> Unit) {
        val channel = channel(name)
        val startVersion = channel.version
        channel.observe(owner, Observer { value ->
            if (channel.version > startVersion && value != null) onEvent(value)
        })
    }

    private object ThreadHelperMain {
        private val handler = android.os.Handler(android.os.Looper.getMainLooper())
        fun run(block: () -> Unit) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) block() else handler.post(block)
        }
    }
}
