package com.lorvaria.base.utils

import unnamed.DeviceUtils

/** The cleaner's own preferences: its stored value is the one the SDK start keeps in DeviceUtils. */
object CleanerSpUtil {
    /** The value kept by the cleaner for its events; none until one is kept. */
    fun getStoredValue(): String = DeviceUtils.getStoredValue()

    /** Nothing to open: the value lives in DeviceUtils' store, which opens itself. */
    fun init() {
    }
}
