package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's small key-value records (flags, counters, claimed rewards), kept in a preference file. */
public final class DayStore {
    private static final String FILE = "day_store";

    private DayStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key) {
        return prefs().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static boolean hasRecord(String key) {
        return prefs().contains(key);
    }

    public static void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }

    public static boolean isFlagSet(String key) {
        return getBoolean(key);
    }

    public static int getInt(String key) {
        return prefs().getInt(key, 0);
    }

    public static int getIntOrDefault(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }
}
