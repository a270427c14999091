// Stand-in for the ad SDK's log utility (ad SDK, not served): writes to the Android log.
package com.xm.ark.base.utils.log;

import android.util.Log;

public class LogUtils {

    public static void logd(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void logi(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logw(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void loge(String tag, String msg) {
        Log.e(tag, msg);
    }
}
