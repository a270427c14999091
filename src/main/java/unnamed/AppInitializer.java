package unnamed;

/** Starts the app parts that wait for the home screen (none yet: nothing to start). */
public final class AppInitializer {

    private AppInitializer() {
    }

    public static void init() {
    }
}
