package unnamed;

/** The permission guide's state. */
public final class PermissionGuide {
    /** Where the current permission request comes from. */
    public static String source;
}
