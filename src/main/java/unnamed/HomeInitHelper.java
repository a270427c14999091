package unnamed;

import android.app.Activity;

/** Applies the stored home configuration to the home screen when it opens (no setting is applied yet). */
public final class HomeInitHelper {

    private HomeInitHelper() {
    }

    public static void setup(Activity activity, String homeConfig) {
    }
}
