package unnamed;

/** Holds the debug mode chosen once at start and whether the SDK logs. */
public class DebugManager {
    private static boolean initialized;
    private static boolean debug;
    private static boolean logEnabled;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(boolean debugMode) {
        debug = debugMode;
        initialized = true;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static boolean isLogEnabled() {
        return logEnabled;
    }
}
