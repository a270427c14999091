package com.lorvaria.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/** The cleaner's own preferences file. */
object CleanerSpUtil {
    private var prefs: SharedPreferences? = null

    /** The value kept by the cleaner for its events; none until one is kept. */
    fun getStoredValue(): String = prefs?.getString("stored_value", "") ?: ""

    fun init() {
        if (prefs == null) prefs = Utils.getApp().getSharedPreferences("cleaner_sp", Context.MODE_PRIVATE)
    }
}
