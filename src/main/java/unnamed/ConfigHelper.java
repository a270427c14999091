package unnamed;

import com.blankj.utilcode.util.SPUtils;

/**
 * The app's remote switches as last stored on this device; with no stored value the defaults hold:
 * the wallpaper reminder is on and the notification comes back after the long countdown.
 */
public final class ConfigHelper {

    public static final String KEY_WALLPAPER_REMINDER = "config_wallpaper_reminder";
    public static final String KEY_SHORT_COUNT_DOWN = "config_short_count_down";

    private static final ConfigHelper INSTANCE = new ConfigHelper();

    private ConfigHelper() {
    }

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return SPUtils.getInstance().getBoolean(KEY_WALLPAPER_REMINDER, true);
    }

    public static boolean isShortCountDown() {
        return SPUtils.getInstance().getBoolean(KEY_SHORT_COUNT_DOWN, false);
    }
}
