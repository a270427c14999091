package unnamed;

import android.os.SystemClock;
import android.util.Log;

/** Page-view tracking of the WiFi screens: the current page, enter/leave times and events, written to the log. */
public class PageTracker {
    private static final String TAG = "PageTracker";
    public static String pageName = "";
    private static long enterTime;

    public static void setPageName(String name) {
        pageName = name;
    }

    public static void trackEnter(String page) {
        pageName = page;
        enterTime = SystemClock.elapsedRealtime();
        Log.d(TAG, "enter " + page);
    }

    public static void trackLeave(String page, String action) {
        Log.d(TAG, "leave " + page + " " + action + " after " + (SystemClock.elapsedRealtime() - enterTime) + " ms");
    }

    public static void trackPage(String page) {
        pageName = page;
        Log.d(TAG, "page " + page);
    }

    public static void track(String page, String action) {
        Log.d(TAG, page + " " + action);
    }

    public static void trackEvent(String event, String value) {
        Log.d(TAG, "event " + event + " " + value);
    }
}
