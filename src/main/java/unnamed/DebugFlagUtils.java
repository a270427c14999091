package unnamed;

/** Whether this is a debug build: a release build answers false. */
public class DebugFlagUtils {
    public static boolean isDebug() {
        return DebugChecker.isDebug();
    }
}
