package unnamed;

import com.blankj.utilcode.util.SPStaticUtils;

/** Long values in the app's default preferences (AndroidUtilCode's SPStaticUtils). */
public final class SPUtils {
    private SPUtils() {
    }

    public static long getLong(String key, long defaultValue) {
        return SPStaticUtils.getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        SPStaticUtils.put(key, value);
    }
}
