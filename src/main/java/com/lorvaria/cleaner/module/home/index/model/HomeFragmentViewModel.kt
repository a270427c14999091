/*
 * Drives the clean home's top area through one LiveData. refreshData posts SCANNING at once, scans
 * the running apps on a new thread, then posts READY with the memory they hold together.
 * refreshOnResume only asks CleanManager to refresh and does not touch the top area.
 */
package com.lorvaria.cleaner.module.home.index.model

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvaria.cleaner.module.home.index.data.HomeTopScanData
import com.lorvaria.cleaner.utils.NativeBoostUtil
import unnamed.CleanManager

/** The clean home's top area: scans the running apps for the memory a clean would free. */
class HomeFragmentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Starts as READY with a junkSize of 0, so the area can offer a scan before the first refresh.
     */
    private val scanData = MutableLiveData(HomeTopScanData(HomeTopScanData.STATE_READY))
    val topScanData: LiveData<HomeTopScanData> get() = scanData

    fun refreshData() {
        // setValue works only on the main thread, so refreshData must be called from it.
        scanData.value = HomeTopScanData(HomeTopScanData.STATE_SCANNING)
        Thread {
            val apps = NativeBoostUtil.scan(getApplication())
            // postValue is needed off the main thread. For example, apps of 100 and 50 bytes give
            // a junkSize of 150.
            scanData.postValue(HomeTopScanData(HomeTopScanData.STATE_READY, apps.sumOf { it.memorySize }))
        }.start()
    }

    fun refreshOnResume() {
        CleanManager.getInstance(getApplication()).refresh()
    }
}
