package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The preference file a stored parameter is read from: the one RemoteConfig keeps the server's answer in. */
public class StoreSource {
    final SharedPreferences preferences;

    private StoreSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static StoreSource of(Context context) {
        return new StoreSource(context.getSharedPreferences("remote_config", Context.MODE_PRIVATE));
    }
}
