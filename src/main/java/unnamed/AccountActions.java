package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** The account module's state: the channel, the page it works for, and the events sent to it. */
public class AccountActions {
    private static String channel = "";
    private static WeakReference<Activity> page;

    public static void setChannel(String value) {
        channel = value == null ? "" : value;
    }

    public static String getChannel() {
        return channel;
    }

    public static void bind(Activity activity) {
        page = new WeakReference<>(activity);
    }

    /** Sends an event to the account module's page; its analytics are not in this build. */
    public static void sendEvent(String event, String value) {
        EventReporter3.track(event, value);
    }
}
