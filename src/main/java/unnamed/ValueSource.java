package unnamed;

import java.util.Locale;

/** The device's current language tag (e.g. zh-CN), the value AppPreferences falls back to. */
public class ValueSource {
    public static String current() {
        return Locale.getDefault().toLanguageTag();
    }
}
