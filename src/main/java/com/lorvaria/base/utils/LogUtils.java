package com.lorvaria.base.utils;

import android.util.Log;

/** The app's log. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
