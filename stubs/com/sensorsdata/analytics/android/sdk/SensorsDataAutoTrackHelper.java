// Stand-in for the Sensors Analytics SDK's auto-track helper (analytics, not served): records nothing.
package com.sensorsdata.analytics.android.sdk;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
    }

    public static void trackDialog(android.content.DialogInterface dialog, int which) {
    }
}
