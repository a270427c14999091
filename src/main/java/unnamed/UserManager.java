package unnamed;

import android.app.Activity;
import android.content.Intent;

/** The signed-in user's session and the app's screens that the SDK layer and the home tabs open. */
public class UserManager {
    private static final UserManager INSTANCE = new UserManager();
    private final Config config = new Config();
    private final Settings settings = new Settings();
    private final IntentHandler handler = new IntentHandler();

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public Settings getSettings() {
        return settings;
    }

    public IntentHandler getHandler() {
        return handler;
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

    /** Keeps the last intent that reached the app's entry screens, for a sign-in flow waiting on it. */
    public static final class IntentHandler {
        public Intent lastIntent;

        public void handleIntent(Intent intent) {
            lastIntent = intent;
        }
    }

    public static class Config {
        /** The user's token, and the screens that sell VIP and sign in; set by the app at start. */
        public volatile String token = "";
        public volatile Class<? extends Activity> vipScreen;
        public volatile Class<? extends Activity> loginScreen;

        /** The screen the app starts with, as given to the SDK config. */
        public Class<?> getLaunchActivityClass() {
            SdkConfig sdkConfig = SdkManager.getConfig();
            return sdkConfig == null ? null : sdkConfig.getStartActivity();
        }

        public String getToken() {
            return token;
        }

        public Class<? extends Activity> getVipActivity() {
            return vipScreen != null ? vipScreen : Activity.class;
        }

        public Class<? extends Activity> getLoginActivity() {
            return loginScreen != null ? loginScreen : Activity.class;
        }
    }
}
