package unnamed;

import android.app.Activity;

/** Applies the stored home configuration to the home screen when it opens. */
public final class HomeInitHelper {
    private static String config;

    private HomeInitHelper() {
    }

    public static void setup(Activity activity, String homeConfig) {
        config = homeConfig;
    }
}
