package unnamed;

/** Names the app's entry points share. */
public final class AppConstants {

    /** The extra that tells a screen where it was opened from. */
    public static final String EXTRA_FROM = "from";
    public static final String FROM_WIDGET_SCAN = "widget_scan";
    public static final String HOME_ROUTE = "/homepage/HomeActivity";

    private AppConstants() {
    }
}
