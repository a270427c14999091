package com.xm.wifi

import android.net.wifi.WifiManager

/**
 * The app's hold on the WiFi radio, let go with [release] when the app leaves its start screens
 * (nothing in this part of the app takes a WiFi lock, so there is usually nothing to let go).
 */
class WiFiManagement private constructor() {
    private var wifiLock: WifiManager.WifiLock? = null

    fun release() {
        wifiLock?.let { if (it.isHeld) it.release() }
        wifiLock = null
    }

    companion object {
        private val holder by lazy { WiFiManagement() }

        fun getInstance(): WiFiManagement = holder
    }
}
