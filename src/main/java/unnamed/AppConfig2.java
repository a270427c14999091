package unnamed;

/** The build's settings as the SDK layer reads them. */
public class AppConfig2 {
    private static final AppConfig2 INSTANCE = new AppConfig2();

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    public String getChannel() {
        return AccountActions.getChannel();
    }
}
