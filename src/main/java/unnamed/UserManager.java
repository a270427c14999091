package unnamed;

/** The signed-in user's session and the app's screens that the SDK layer opens. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final Config config = new Config();
    private final Settings settings = new Settings();
    private final UserInfo userInfo = new UserInfo();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /** The signed-in user as the app's server knows them: no id until a sign-in gives one. */
    public static final class UserInfo {
        private String userId = "";

        public String getUserId() {
            return userId;
        }
    }

    /** How the user came into the app this time (3: from the live wallpaper). */
    public static final class Settings {
        private int enterType;

        public int getEnterType() {
            return enterType;
        }

        public void setEnterType(int enterType) {
            this.enterType = enterType;
        }
    }

    public static class Config {
        /** The screen the app starts with, as given to the SDK config. */
        public Class<?> getLaunchActivityClass() {
            SdkConfig sdkConfig = SdkManager.getConfig();
            return sdkConfig == null ? null : sdkConfig.getStartActivity();
        }
    }
}
