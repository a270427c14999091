package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/**
 * The app's key-value settings, kept in its SharedPreferences: one file a value type, so that a key
 * read as one type and written as another (the hidden keys are alike in this build) never clash.
 */
public class PrefsUtils {

    private static SharedPreferences prefs(String type) {
        Context context = Utils.getApp();
        return context.getSharedPreferences("app_prefs_" + type, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs("boolean").getBoolean(key, defValue);
    }

    public static String getString(String key, String defValue) {
        return prefs("string").getString(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return prefs("int").getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return prefs("long").getLong(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs("boolean").edit().putBoolean(key, value).apply();
    }

    public static void putString(String key, String value) {
        prefs("string").edit().putString(key, value).apply();
    }

    public static void putInt(String key, int value) {
        prefs("int").edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        prefs("long").edit().putLong(key, value).apply();
    }
}
