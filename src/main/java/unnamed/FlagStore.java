package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Boolean flags kept across launches. */
public final class FlagStore {
    public static void put(String key, boolean value) {
        Utils.getApp().getSharedPreferences("flag_store", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
