/*
 * Reads the app's version name from the package manager and the device's ANDROID_ID from secure
 * settings. A null value, or a missing package when reading the version, becomes an empty string.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** The app's version name. */
public class VersionProvider {
    public static String getVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The device id shown on the About page. */
    public static String getDeviceId(Context context) {
        String id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
