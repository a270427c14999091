package unnamed

import android.content.Context

/** Boolean flags of the home screens, kept in the app's preferences. */
object StorageHelper {
    private const val FILE = "home_flags"

    @JvmStatic
    fun readBoolean(context: Context?, key: String, defValue: Boolean): Boolean =
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.all?.get(key) as? Boolean ?: defValue

    @JvmStatic
    fun writeBoolean(context: Context?, key: String, value: Boolean) {
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()?.putBoolean(key, value)?.apply()
    }
}
