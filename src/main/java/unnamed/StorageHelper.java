/*
 * Reads and writes boolean and string values in the private preference file named by FILE. It uses
 * the given context, or the app's own context when that is null. The read and write aliases pass
 * straight through to getBoolean and putBoolean.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

/** Reads and writes switches in the app's default preference file. */
public final class StorageHelper {
    private static final String FILE = "storage_prefs";

    private StorageHelper() {
    }

    static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : CommonApp.getInstance().getContext();
        return c.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        try {
            return prefs(context).getBoolean(key, defaultValue);
        } catch (ClassCastException e) { // the app's hidden keys may coincide: another type reads as absent
            return defaultValue;
        }
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read that follows already sees the new value.
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean readBoolean(Context context, String key, boolean defaultValue) {
        return getBoolean(context, key, defaultValue);
    }

    public static void writeBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }
}
