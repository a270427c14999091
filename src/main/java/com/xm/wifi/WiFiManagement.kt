package com.xm.wifi

import android.content.Context
import android.net.wifi.WifiManager
import com.blankj.utilcode.util.Utils

/** The app's hold on the WiFi service; release() lets it go when the screen that used it closes. */
class WiFiManagement private constructor() {
    private var wifiManager: WifiManager? = null

    fun getWifiManager(): WifiManager? {
        if (wifiManager == null) wifiManager = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifiManager
    }

    fun release() {
        wifiManager = null
    }

    companion object {
        private val sharedInstance by lazy { WiFiManagement() }

        fun getInstance(): WiFiManagement = sharedInstance
    }
}
