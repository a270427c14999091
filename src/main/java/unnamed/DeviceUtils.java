package unnamed;

import android.os.Build;

/** Facts about the device. */
public final class DeviceUtils {
    /** An emulator keeps the start screen when the agreement is refused. */
    public static boolean isSpecialDevice() {
        return Build.FINGERPRINT.startsWith("generic") || Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu");
    }
}
