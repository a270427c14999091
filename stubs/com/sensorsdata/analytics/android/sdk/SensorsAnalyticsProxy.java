// Stand-in for the proxy that the app puts in place of the Sensors SDK's instance
// (com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy): it passes every call to that instance.
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public class SensorsAnalyticsProxy extends SensorsDataAPI {
    private final SensorsDataAPI target;

    public SensorsAnalyticsProxy(SensorsDataAPI target) { this.target = target; }

    @Override public void track(String eventName, JSONObject properties) { target.track(eventName, properties); }
    @Override public void flush() { target.flush(); }
}
