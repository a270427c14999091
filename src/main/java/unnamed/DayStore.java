package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Small store for day marks (the last time something happened) and one-time flags. */
public class DayStore {
    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("day_store", Context.MODE_PRIVATE);
    }

    public static void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }

    public static long getLong(String key, long def) { return prefs().getLong(key, def); }

    public static long readLong(String key) { return getLong(key, 0L); }
}
