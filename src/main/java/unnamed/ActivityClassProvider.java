package unnamed;

/** The app's entry screens, for code outside the screens (widgets, notifications). */
public final class ActivityClassProvider {

    private static final ActivityClassProvider INSTANCE = new ActivityClassProvider();

    private ActivityClassProvider() {
    }

    public static ActivityClassProvider getInstance() {
        return INSTANCE;
    }

    public UserManager.Config getConfig() {
        return UserManager.getInstance().getConfig();
    }
}
