package unnamed;

/** Flags of the current launch. */
public final class LaunchFlags {
    /** The app was opened by an outside entry (widget, shortcut, notification) that names a launch type. */
    public static boolean externalLaunch;
}
