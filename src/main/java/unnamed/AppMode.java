package unnamed;

/** Whether the app runs restricted (review or pure mode), reading no device ids then. */
public class AppMode {

    public static boolean isRestricted() {
        return DeviceUtils.isRestricted();
    }
}
