// Stand-in for the Sensors Analytics SDK's start options (com.sensorsdata.analytics.android.sdk.SAConfigOptions).
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    public final String serverUrl;

    public SAConfigOptions(String serverUrl) { this.serverUrl = serverUrl; }

    /**
     * These setters store nothing, unlike the SDK's options, which keep each setting.
     */
    public SAConfigOptions enableHeatMap(boolean enable) { return this; }
    public SAConfigOptions enableLog(boolean enable) { return this; }
    public SAConfigOptions disableDataCollect() { return this; }
}
