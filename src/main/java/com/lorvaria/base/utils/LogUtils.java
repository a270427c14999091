/*
 * Wraps android.util.Log at debug and info level only: the forms without a tag log under TAG, and
 * the others use the given tag. String.valueOf turns a null message into the text null before it
 * reaches Log.
 */
package com.lorvaria.base.utils;

import android.util.Log;

/** The app's log lines, under one tag. */
public class LogUtils {
    public static final String TAG = "cleaner";

    public static void log(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void log(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void d(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
    public static void logd(String msg) { Log.d(TAG, String.valueOf(msg)); }
    public static void logInfo(String msg) { Log.i(TAG, String.valueOf(msg)); }
    public static void logi(String tag, String msg) { Log.i(tag, String.valueOf(msg)); }
    public static void logTagged(String tag, String msg) { Log.d(tag, String.valueOf(msg)); }
}
