// Stand-in for the Sensors Analytics SDK's SensorsDataAPI (not served): records nothing.
package com.sensorsdata.analytics.android.sdk;

import android.webkit.WebView;

public class SensorsDataAPI {
    private static final SensorsDataAPI instance = new SensorsDataAPI();

    public static SensorsDataAPI sharedInstance() {
        return instance;
    }

    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {
    }
}
