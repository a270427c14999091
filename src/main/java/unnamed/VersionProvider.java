package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/** The device id shown on the About page. */
public final class VersionProvider {
    private VersionProvider() {
    }

    @SuppressLint("HardwareIds")
    public static String get(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
