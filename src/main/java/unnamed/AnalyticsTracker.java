package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.Map;

/** Sends page events with their properties to the analytics layer. */
public class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    public static AnalyticsTracker getInstance(Context context) {
        return INSTANCE;
    }

    public void trackEvent(String event, Map<String, Object> properties) {
        SensorsAnalyticsHelper.trackWithProperties(event, new JSONObject(properties));
    }
}
