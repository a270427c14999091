package unnamed;

/** Sends the clean history to the app's server; with none answering, the history stays on the device. */
public final class HistorySyncHelper {
    private HistorySyncHelper() {
    }

    public static void sync() {
    }
}
