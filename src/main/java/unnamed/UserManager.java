package unnamed;

/** The signed-in user's state kept for this run of the app. */
public final class UserManager {

    private static final UserManager INSTANCE = new UserManager();

    private final Settings settings = new Settings();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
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
}
