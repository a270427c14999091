package com.lorvaria.home.viewmodel

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.viewmodel.VipDialogViewModel
import com.lorvaria.home.data.HomeTopScanData
import com.quavafen.base_clean.core.CleanEngine
import unnamed.LongValueStore
import unnamed.SizeFormatter

/**
 * The counting home tab's state: the junk scan shown in the top banner, the VIP subscription days and whether
 * the automatic clean is to be scheduled.
 */
class HomeViewModel : ViewModel() {

    /** The subscription days left; the tab reads [surplusDay]. */
    data class AlipayData(val surplusDay: Int)

    private val topScanData = MutableLiveData<HomeTopScanData>()
    private val alipayData = MutableLiveData<AlipayData>()
    private val autoCleanLiveData = MutableLiveData<Boolean>()

    @Volatile
    private var scanning = false
    private var started = false

    fun getTopScanData(): LiveData<HomeTopScanData> = topScanData

    fun getAlipayData(): LiveData<AlipayData> = alipayData

    fun getAutoCleanLiveData(): LiveData<Boolean> = autoCleanLiveData

    /** Shows the banner as scanning until the first scan answers. */
    fun prepare() {
        if (topScanData.value == null) topScanData.value = HomeTopScanData(1)
    }

    /**
     * The subscription days come from the app's own server, whose address is hidden: no request is made and no
     * value is posted, as when the server does not answer.
     */
    fun requestData() {}

    fun hasStarted(): Boolean = started

    fun markStarted() {
        started = true
    }

    fun setPendingRefresh(pending: Boolean) {
    }

    fun onBannerPageSelected(position: Int) {
    }

    /** Scans again, unless a scan runs or the phone was cleaned a short while ago (then it is shown clean). */
    fun refreshTopScan() {
        if (scanning) return
        val lastClean = LongValueStore.getInstance().heartbeatPeriod
        if (lastClean > 0 && System.currentTimeMillis() - lastClean < CLEAN_KEEP_MILLIS) {
            topScanData.value = HomeTopScanData(3)
            return
        }
        startScan()
    }

    /** Forgets the last result and scans again. */
    fun resetTopScan() {
        if (!scanning) startScan()
    }

    /** Whether the automatic clean alarms are to be set: a VIP feature. */
    fun checkAutoClean() {
        autoCleanLiveData.value = VipDialogViewModel.hasVip
    }

    /** Whether the app may read the files the scan looks at. */
    fun hasPermission(): Boolean = ContextCompat.checkSelfPermission(Utils.getApp(),
        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    private fun startScan() {
        scanning = true
        topScanData.value = HomeTopScanData(1)
        CleanEngine.scanRubbish(Utils.getApp(), { bytes, _ ->
            scanning = false
            topScanData.postValue(
                if (bytes == null || bytes <= 0) HomeTopScanData(3)
                else SizeFormatter.formatSize(bytes).let { HomeTopScanData(2, it.first + it.second, it) }
            )
        }, null)
    }

    companion object {
        /** How long the phone is shown clean after a clean. */
        const val CLEAN_KEEP_MILLIS = 3 * 60 * 1000L
    }
}
