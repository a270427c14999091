package unnamed;

import android.app.Activity;
import android.content.Intent;

/** The signed-in user, the handler for intents that carry a sign-in answer, and the screens the user is sent to. */
public final class UserManager {
    /** Keeps the last intent that reached the app's entry screens, for a sign-in flow waiting on it. */
    public static final class IntentHandler {
        public Intent lastIntent;

        public void handleIntent(Intent intent) {
            lastIntent = intent;
        }
    }

    /** The user's token and the screens that sign in and sell VIP; the app sets the screens at start. */
    public static final class Config {
        public volatile String token = "";
        public volatile Class<? extends Activity> vipScreen;
        public volatile Class<? extends Activity> loginScreen;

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

    private static final UserManager instance = new UserManager();
    private final IntentHandler handler = new IntentHandler();
    private final Config config = new Config();

    public static UserManager getInstance() {
        return instance;
    }

    public IntentHandler getHandler() {
        return handler;
    }

    public Config getConfig() {
        return config;
    }
}
