package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/** The app's in-process events by name: pages [observe] a channel while they are alive. */
object EventLogger {
    private val channels = HashMap<String, MutableLiveData<Any>>()

    private fun channel(name: String): MutableLiveData<Any> =
        synchronized(channels) { channels.getOrPut(name) { MutableLiveData<Any>() } }

    @JvmStatic
    fun <T> observe(name: String, owner: LifecycleOwner, type: Class<T>, onEvent: (T) -> Unit) {
        channel(name).observe(owner, Observer { value -> if (type.isInstance(value)) onEvent(type.cast(value)!!) })
    }
}
