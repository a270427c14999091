package unnamed;

/** The heartbeat's device check: asks again for the device's activation while it has none. */
public class DeviceCheckTask {
    public static void execute() {
        if (SdkBootstrap.getApplication() != null && DeviceUtils.shouldCheckActivation()) {
            SdkBootstrap.checkActivation();
        }
    }
}
