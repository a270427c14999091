package unnamed;

/** The signed-in user's session and the app's screens that the SDK layer opens. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final Config config = new Config();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** The screen the app starts with, as given to the SDK config. */
        public Class<?> getLaunchActivityClass() {
            SdkConfig sdkConfig = SdkManager.getConfig();
            return sdkConfig == null ? null : sdkConfig.getStartActivity();
        }
    }
}
