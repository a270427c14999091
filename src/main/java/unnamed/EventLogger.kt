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

    /** A Java-side listener of a channel's values. */
    fun interface Subscriber<T> {
        fun onEvent(value: T)
    }

    /** [observe] for Java callers. */
    @JvmStatic
    fun <T> subscribe(name: String, owner: LifecycleOwner, type: Class<T>, subscriber: Subscriber<T>) =
        observe(name, owner, type) { subscriber.onEvent(it) }

    private val versions = HashMap<String, Int>()

    private fun version(name: String): Int = synchronized(versions) { versions[name] ?: 0 }

    /** Sends a value on a channel (on the main thread). */
    @JvmStatic
    fun log(name: String, value: String) {
        val send = {
            synchronized(versions) { versions[name] = (versions[name] ?: 0) + 1 }
            channel(name).value = value
        }
        if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) send()
        else android.os.Handler(android.os.Looper.getMainLooper()).post(send)
    }

    /** Gets the text values sent on a channel after the page started observing it. */
    @JvmStatic
    fun observeEvent(name: String, owner: LifecycleOwner, onEvent: (String) -> Unit) {
        val start = version(name)
        channel(name).observe(owner, Observer { value -> if (version(name) > start && value is String) onEvent(value) })
    }
}
