package unnamed;

/** Debug switches for the SDK layer: off in a release build (the SDK config's logging switch is kept by DebugManager). */
public class DebugChecker {
    public static boolean isDebug() {
        return false;
    }

    /** True when the SDK talks to its test environment. */
    public static boolean isEnabled() {
        return isDebug();
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
