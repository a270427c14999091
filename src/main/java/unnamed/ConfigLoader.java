/*
 * A process-wide singleton that keeps the application context. Its load() has CommonSettingConfig
 * read the stored settings.
 */
package unnamed;

import android.content.Context;

import com.lorvaria.cleaner.utils.CommonSettingConfig;

/** Loads the app's stored settings when the start screen opens. */
public final class ConfigLoader {
    private static ConfigLoader instance;
    private final Context context;

    private ConfigLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ConfigLoader getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is kept, and later arguments go unused.
            instance = new ConfigLoader(context);
        }
        return instance;
    }

    public void load() {
        CommonSettingConfig.getInstance().load();
    }
}
