package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The preference file a stored parameter is read from. */
public class StoreSource {
    final SharedPreferences preferences;

    private StoreSource(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static StoreSource of(Context context) {
        return new StoreSource(context.getSharedPreferences(context.getPackageName() + "_params", Context.MODE_PRIVATE));
    }
}
