package unnamed;

import android.content.Context;
import android.text.TextUtils;

/** Saves a switch into the named preference file (the default one when no name is given). */
public final class SettingsHelper {
    private SettingsHelper() {
    }

    public static void saveBoolean(Context context, String key, boolean value, String fileName) {
        if (TextUtils.isEmpty(fileName) || context == null) {
            StorageHelper.putBoolean(context, key, value);
        } else {
            context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
        }
    }
}
