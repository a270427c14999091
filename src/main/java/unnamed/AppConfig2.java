package unnamed;

/** The app's build configuration. */
public final class AppConfig2 {
    private static final AppConfig2 INSTANCE = new AppConfig2();

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    /** The kind of texts the app shows (hidden in the app). */
    public String getTextType() {
        return StringResolver.resolve("");
    }
}
