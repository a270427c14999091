package unnamed;

/** The device's modes as the app's server sets them: review (audit) mode, pure mode and ads off, all off here. */
public class DeviceUtils {
    private static boolean reviewMode;
    private static boolean pureMode;
    private static boolean adDisabled;

    public static boolean isReviewMode() {
        return reviewMode;
    }

    public static boolean isPureMode() {
        return pureMode;
    }

    public static boolean isAdDisabled() {
        return adDisabled;
    }
}
