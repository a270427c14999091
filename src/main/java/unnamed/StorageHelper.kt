package unnamed

import android.content.Context

/** Flags and texts of the home screens, kept in the app's preferences. */
object StorageHelper {
    private const val FILE = "home_flags"

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        context?.getSharedPreferences(FILE, Context.MODE_PRIVATE)?.edit()?.putString(key, value)?.apply()
    }
}
