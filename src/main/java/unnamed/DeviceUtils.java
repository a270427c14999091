package unnamed;

/** Device states that hide parts of the app. */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether this device is kept to the app's restricted (review) mode; not on an ordinary device. */
    public static boolean isRestricted() {
        return false;
    }
}
