package unnamed;

/** Starts, once, the app parts that wait for the home screen. */
public final class AppInitializer {
    private static boolean initialized;

    private AppInitializer() {
    }

    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
    }
}
