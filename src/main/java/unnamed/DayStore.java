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
    // The keys are hidden strings, so one key can hold a value of another type: that reads as the default.
    public static int getInt(String key, int def) { Object v = prefs().getAll().get(key); return v instanceof Integer ? (Integer) v : def; }
    public static void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public static boolean getBoolean(String key, boolean def) { Object v = prefs().getAll().get(key); return v instanceof Boolean ? (Boolean) v : def; }
    public static void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }
    public static long getLong(String key, long def) { Object v = prefs().getAll().get(key); return v instanceof Long ? (Long) v : def; }
    public static long readLong(String key) { return getLong(key, 0L); }
    public static long getLong(String key) { return getLong(key, 0L); }
    public static void putDouble(String key, double value) { putLong(key, Double.doubleToRawLongBits(value)); }
    public static double getDouble(String key) { return hasRecord(key) ? Double.longBitsToDouble(getLong(key)) : 0.0; }

    public static boolean getBoolean(String key) { return getBoolean(key, false); }
    /** Whether a value was ever stored under the key. */
    public static boolean hasRecord(String key) { return prefs().contains(key); }
    public static void setFlag(String key, boolean value) { putBoolean(key, value); }
    public static boolean isFlagSet(String key) { return getBoolean(key, false); }
    public static int getInt(String key) { return getInt(key, 0); }
    public static int getIntOrDefault(String key, int def) { return getInt(key, def); }
}
