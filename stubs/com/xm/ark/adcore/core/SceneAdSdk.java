// Stand-in for the ad SDK's entry point (com.xm.ark.adcore.core.SceneAdSdk): it keeps the start
// parameters and whether it was started; it loads no ads and calls no server.
package com.xm.ark.adcore.core;

import android.app.Application;
import android.content.Context;

public class SceneAdSdk {
    private static SceneAdParams params;
    private static boolean inited;

    public static void init(Application app, SceneAdParams sceneAdParams) {
        params = sceneAdParams;
        inited = true;
        app.getSharedPreferences("scene_ad_sdk", Context.MODE_PRIVATE).edit().putBoolean("started", true).apply();
    }

    /** True when the SDK was started in an earlier run of the app. */
    public static boolean hasStartedBefore(Context context) {
        return context.getSharedPreferences("scene_ad_sdk", Context.MODE_PRIVATE).getBoolean("started", false);
    }

    public static boolean isInited() {
        return inited;
    }

    public static SceneAdParams getParams() {
        return params;
    }

    /** The device identifiers the SDK read; the stand-in reads none. */
    public static MdidInfo getMdidInfo() {
        return null;
    }

    public static void onResume(Application app) { }

    public static void onExit() { }
}
