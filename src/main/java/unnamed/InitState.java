package unnamed;

/** Whether the SDK's start has run (its config is set). */
public class InitState {

    public static boolean isReady() {
        return SdkManager.getConfig() != null;
    }
}
