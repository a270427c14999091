package unnamed;

/** Debug switches for the SDK layer: off in a release build; the SDK config turns its logging on or off. */
public class DebugChecker {
    private static boolean logEnabled;

    public static boolean isDebug() {
        return false;
    }

    /** True when the SDK talks to its test environment. */
    public static boolean isEnabled() {
        return isDebug();
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
