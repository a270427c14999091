package unnamed;

import android.content.Intent;

/** The signed-in user and the handler for intents that carry a sign-in answer. */
public final class UserManager {
    /** Keeps the last intent that reached the app's entry screens, for a sign-in flow waiting on it. */
    public static final class IntentHandler {
        public Intent lastIntent;

        public void handleIntent(Intent intent) {
            lastIntent = intent;
        }
    }

    private static final UserManager instance = new UserManager();
    private final IntentHandler handler = new IntentHandler();

    public static UserManager getInstance() {
        return instance;
    }

    public IntentHandler getHandler() {
        return handler;
    }
}
