package unnamed;

/** State of the remote config: whether it arrived, and whether its gate is on. */
public class ConfigUtils {
    private static boolean configLoaded;
    private static boolean configEnabled;

    public static boolean isConfigLoaded() {
        return configLoaded;
    }

    public static void setConfigLoaded(boolean loaded) {
        configLoaded = loaded;
    }

    public static boolean isConfigEnabled() {
        return configEnabled;
    }

    /** The ad gate is on while the remote config asks for it. */
    public static boolean isEnabled() {
        return configEnabled;
    }
}
