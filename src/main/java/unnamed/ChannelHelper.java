/*
 * Returns the manifest's CHANNEL meta-data as text. A null context, an unknown package, a missing
 * meta-data bundle or a missing key gives "".
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The distribution channel the build was packed for (the manifest's CHANNEL meta-data). */
public class ChannelHelper {
    public static final String META_CHANNEL = "CHANNEL";

    public static String getChannel(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(META_CHANNEL);
            // String.valueOf also covers a value the manifest stores as a number, for example 1001
            // becomes "1001".
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
