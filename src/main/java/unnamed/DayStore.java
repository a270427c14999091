package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

/** Small store for day marks and one-time flags of the analytics and SDK start. */
public class DayStore {
    private static SharedPreferences prefs() {
        return CommonApp.getInstance().getContext().getSharedPreferences("day_store", Context.MODE_PRIVATE);
    }

    public static void put(String key, int value) { putInt(key, value); }
    public static void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public static int getInt(String key, int def) { return prefs().getInt(key, def); }
    public static void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public static boolean getBoolean(String key, boolean def) { return prefs().getBoolean(key, def); }
    public static void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }
    public static long getLong(String key, long def) { return prefs().getLong(key, def); }
    public static long readLong(String key) { return getLong(key, 0L); }
}
