// Stand-in for the Sensors Analytics SDK's auto-track helper (analytics, not served): records nothing
// (loadUrl2 follows the page load that the instrumented code keeps, and loads nothing itself).
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

import java.util.Map;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }

    public static void loadUrl2(View webView, String url) {
    }

    public static void loadUrl2(View webView, String url, Map<String, String> headers) {
    }

    public static void trackDialog(android.content.DialogInterface dialog, int which) {
    }
}
