package unnamed;

import android.content.Context;

/** The id under which analytics knows this user: the device's install id. */
public class DeviceIdProvider {
    public static String getUserId(Context context) {
        return DeviceUtils.getDeviceId();
    }
}
