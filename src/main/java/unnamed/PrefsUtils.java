/*
 * Wraps one private SharedPreferences file with typed getters, a generic put, and JSON storage for
 * other objects through Gson.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.lorvaria.base.CommonApp;

/** The app's default key-value store (one SharedPreferences file). */
public class PrefsUtils {
    public static final String FILE = "app_prefs";
    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs() {
        // The file is looked up on each call, so CommonApp's context must be set before any read
        // or write.
        return CommonApp.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    // The keys are hidden strings, so one key can hold a value of another type: that reads as the default.
    public static boolean getBoolean(String key, boolean def) { Object v = prefs().getAll().get(key); return v instanceof Boolean ? (Boolean) v : def; }
    /**
     * apply() updates memory at once and writes to disk later.
     */
    public static void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public static String getString(String key) { return getString(key, ""); }
    /**
     * Reading through getAll() means a key holding another type returns def instead of throwing.
     */
    public static String getString(String key, String def) { Object v = prefs().getAll().get(key); return v instanceof String ? (String) v : def; }
    public static void putString(String key, String value) { prefs().edit().putString(key, value).apply(); }
    /**
     * A value stored as a Long reads here as the default. For example, put(key, 5L) and then
     * getInt(key, 0) gives 0.
     */
    public static int getInt(String key, int def) { Object v = prefs().getAll().get(key); return v instanceof Integer ? (Integer) v : def; }
    public static void putInt(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public static long getLong(String key, long def) { Object v = prefs().getAll().get(key); return v instanceof Long ? (Long) v : def; }
    public static void putLong(String key, long value) { prefs().edit().putLong(key, value).apply(); }
    /**
     * True whatever type the key holds.
     */
    public static boolean contains(String key) { return prefs().contains(key); }

    /** Stores a value of any of the preference types; other objects are kept as JSON. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) editor.putInt(key, (Integer) value);
        else if (value instanceof Long) editor.putLong(key, (Long) value);
        else if (value instanceof Float) editor.putFloat(key, (Float) value);
        else if (value instanceof String) editor.putString(key, (String) value);
        else if (value == null) editor.remove(key);
        else editor.putString(key, GSON.toJson(value));
        editor.apply();
    }

    public static <T> T readObject(String key, Class<T> type) {
        String json = getString(key, null);
        // A missing key, or one holding a non-string, gives null.
        return json == null ? null : GSON.fromJson(json, type);
    }
}
