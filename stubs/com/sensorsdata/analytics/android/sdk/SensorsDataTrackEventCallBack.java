// Stand-in for the Sensors Analytics SDK's track callback (com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack).
package com.sensorsdata.analytics.android.sdk;

import org.json.JSONObject;

public interface SensorsDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
