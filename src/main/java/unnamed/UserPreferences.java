package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's stored choices. */
public class UserPreferences {
    private static UserPreferences instance;
    private final SharedPreferences preferences;

    private UserPreferences(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
    }

    public static synchronized UserPreferences getInstance(Context context) {
        if (instance == null) instance = new UserPreferences(context);
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }
}
