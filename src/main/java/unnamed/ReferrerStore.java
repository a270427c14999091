package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

/** Keeps the host of the page or app that opened this app. */
public class ReferrerStore {
    private static final ReferrerStore INSTANCE = new ReferrerStore();

    public static ReferrerStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return CommonApp.getInstance().getContext().getSharedPreferences("referrer_store", Context.MODE_PRIVATE);
    }

    public void setAuthority(String authority) {
        prefs().edit().putString("authority", authority).apply();
    }
}
