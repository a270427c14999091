/*
 * Keeps one MutableLiveData per key, created on first request and held for the life of the
 * process, so later gets and posts for that key share it.
 */
package unnamed

import androidx.lifecycle.MutableLiveData

/** An event bus over LiveData: one channel a key. */
object LiveBus {
    private val channels = HashMap<String, MutableLiveData<Any?>>()

    /**
     * The class argument only fixes T for the cast; a key first used with one type and later read
     * as another fails only when an observer uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> get(key: String, type: Class<T>): MutableLiveData<T> =
        channels.getOrPut(key) { MutableLiveData<Any?>() } as MutableLiveData<T>

    /**
     * Posts to the main thread, so several quick posts may reach observers as just the last value.
     */
    fun <T> post(key: String, type: Class<T>, value: T) {
        get(key, type).postValue(value)
    }
}
