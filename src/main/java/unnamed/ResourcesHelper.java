package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Keeps the app's text at its designed size whatever the system font scale is. */
public class ResourcesHelper {
    private static Locale lastLocale;

    /** True when the configuration brings another locale than the last one seen. */
    public static boolean isLocaleChanged(Configuration newConfig) {
        Locale locale = newConfig.getLocales().isEmpty() ? null : newConfig.getLocales().get(0);
        boolean changed = lastLocale != null && locale != null && !lastLocale.equals(locale);
        lastLocale = locale;
        return changed;
    }

    public static Resources getResources(Resources resources) {
        if (resources == null) {
            return null;
        }
        Configuration config = resources.getConfiguration();
        if (config.fontScale != 1.0f) {
            Configuration fixed = new Configuration(config);
            fixed.fontScale = 1.0f;
            resources.updateConfiguration(fixed, resources.getDisplayMetrics());
        }
        return resources;
    }
}
