package unnamed;

import java.util.Locale;

/** The device's current locale as a language tag (stored by AppPreferences as its locale token). */
public class ValueSource {

    public static String current() {
        return Locale.getDefault().toLanguageTag();
    }
}
