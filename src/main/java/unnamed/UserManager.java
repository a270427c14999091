package unnamed;

/** The signed-in user's session and the app's screens that the SDK layer opens. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final Config config = new Config();
    private final Settings settings = new Settings();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    private final IntentHandler handler = new IntentHandler();

    public IntentHandler getHandler() {
        return handler;
    }

    /** Keeps the last intent that reached the app's entry screens, for a sign-in flow waiting on it. */
    public static final class IntentHandler {
        public android.content.Intent lastIntent;

        public void handleIntent(android.content.Intent intent) {
            lastIntent = intent;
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
