package unnamed;

import android.util.Log;

import java.util.Arrays;

/** Reports the screens' analytics events; with no analytics service here they are written to the log. */
public class EventReporter3 {
    public static final EventReporter3 INSTANCE = new EventReporter3();
    public static final EventReporter3 instance = INSTANCE;

    public void report(String... values) {
        Log.d("EventReporter3", Arrays.toString(values));
    }

    public void track(String... values) {
        report(values);
    }
}
