// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android:SensorsAnalyticsSDK, not
// served): the members the app calls; it records and sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import org.json.JSONObject;

import java.util.List;

public class SensorsDataAPI {
    public enum AutoTrackEventType { APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN }

    private static SensorsDataAPI instance = new SensorsDataAPI();

    protected SensorsDataAPI() { }

    public static SensorsDataAPI sharedInstance() { return instance; }

    /**
     * Both arguments are ignored and nothing starts, unlike the SDK, which sets itself up from
     * these options on its first call.
     */
    public static SensorsDataAPI sharedInstance(Context context, SAConfigOptions options) { return instance; }

    public void identify(String distinctId) { }
    public void enableDataCollect() { }
    public void track(String eventName, JSONObject properties) { }
    public void track(String eventName) { }
    public void trackInstallation(String eventName) { }
    public void registerSuperProperties(JSONObject superProperties) { }
    public void profileSetOnce(JSONObject properties) { }
    public void setTrackEventCallBack(SensorsDataTrackEventCallBack callBack) { }
    public void addEventListener(SAEventListener listener) { }
    public void enableLog(boolean enable) { }
    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) { }
    public void trackFragmentAppViewScreen() { }
    public void enableReactNativeAutoTrack() { }
    public void enableHeatMap() { }
    public void flush() { }
    public void showUpWebView(android.webkit.WebView webView, boolean isSupportJellyBean, boolean enableVerify) { }
}
