// Stand-in for the Sensors Analytics SDK's auto-track helper (analytics, not served): records nothing,
// except that loadUrl2 does the page load the instrumented code replaced.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;
import android.webkit.WebView;

import java.util.Map;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }

    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url);
        }
    }

    public static void loadUrl2(View webView, String url, Map<String, String> headers) {
        if (webView instanceof WebView) {
            ((WebView) webView).loadUrl(url, headers);
        }
    }

    public static void trackDialog(android.content.DialogInterface dialog, int which) {
    }
}
