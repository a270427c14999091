package com.lorvaria.base.utils

import android.util.Log

/** The app's log. */
object LogUtils {
    private const val TAG = "cleaner"

    @JvmStatic
    fun log(tag: String, message: String) {
        Log.d(tag.ifEmpty { TAG }, message)
    }

    @JvmStatic
    fun logInfo(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun d(tag: String, message: String) {
        Log.d(tag.ifEmpty { TAG }, message)
    }
}
