package unnamed;

import android.content.Context;

/** Reads and writes switches in the app's default preference file. */
public final class StorageHelper {
    private StorageHelper() {
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return PrefsUtils.prefs(context).getBoolean(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PrefsUtils.prefs(context).edit().putBoolean(key, value).apply();
    }
}
