package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** The app's default preference file. */
public final class PrefsUtils {
    private PrefsUtils() {
    }

    static SharedPreferences prefs(Context context) {
        Context c = context != null ? context : Utils.getApp();
        return c.getSharedPreferences(c.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static void putString(String key, String value) {
        prefs(null).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs(null).getBoolean(key, defaultValue);
    }
}
