package unnamed;

import android.app.Activity;

/** Opens the first-run guide of the channels that have one; this build's channel has none. */
public final class GuideLauncher {
    private GuideLauncher() {
    }

    public static void launch(Activity activity) {
    }
}
