package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

/** Saves a switch into the named preference file (the default one when no name is given). */
public final class SettingsHelper {
    private SettingsHelper() {
    }

    public static void saveBoolean(Context context, String key, boolean value, String fileName) {
        Context c = context != null ? context : Utils.getApp();
        if (TextUtils.isEmpty(fileName)) {
            PrefsUtils.prefs(c).edit().putBoolean(key, value).apply();
        } else {
            c.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }
}
