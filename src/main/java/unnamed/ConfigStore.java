package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Settings the app keeps across launches. */
public final class ConfigStore {
    private ConfigStore() {
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("config_store", Context.MODE_PRIVATE);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }
}
