package com.lorvaria.base.utils;

import android.util.Log;

/** The app's log lines. */
public final class LogUtils {
    private static final String TAG = "Cleaner";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logd(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void logi(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
