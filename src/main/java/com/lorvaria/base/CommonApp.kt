package com.lorvaria.base

import android.content.Context
import com.blankj.utilcode.util.Utils

/** The application-wide context holder of the app's base module. */
class CommonApp private constructor() {
    private var context: Context? = null

    fun attachContext(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun getContext(): Context = context ?: Utils.getApp()

    fun getAppContext(): Context = getContext()

    companion object {
        private val INSTANCE = CommonApp()

        @JvmStatic
        fun getInstance(): CommonApp = INSTANCE
    }
}
