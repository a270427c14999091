package unnamed;

/** Counts a named statistic event through the app's event reporter. */
public final class StatHelper {

    private StatHelper() {
    }

    public static void onEvent(String eventName) {
        EventReporter.reportNamed(eventName);
    }
}
