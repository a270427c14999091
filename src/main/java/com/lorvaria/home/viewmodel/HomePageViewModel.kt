/*
 * Holds the home tab's three LiveData values and starts a junk scan as soon as the model is
 * created, then again on each refreshData call. startScan shows the scanning state on the main
 * thread and hands the work to CleanEngine.scanRubbish. The scan's callback then posts the result
 * state from the worker thread. The scanning flag turns away calls made while a scan runs.
 */
package com.lorvaria.home.viewmodel

import androidx.lifecycle.ViewModel
import com.lorvaria.base.CommonApp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lorvaria.home.data.HomeMiddleFeatureItem
import com.lorvaria.home.data.HomeToolsItem
import com.lorvaria.home.data.HomeTopScanData
import com.quavafen.base_clean.core.CleanEngine
import unnamed.SizeFormatter

/** The cleaner home tab's data: the junk scan at the top, the feature grid and the tool list. */
class HomePageViewModel : ViewModel() {
    private val topScanData = MutableLiveData<HomeTopScanData>()
    private val middleFeatures = MutableLiveData<List<HomeMiddleFeatureItem>>(emptyList())
    private val toolsItems = MutableLiveData<List<HomeToolsItem>>(emptyList())

    /**
     * Written by the scan's worker thread and read on the main thread, so it is volatile.
     */
    @Volatile
    private var scanning = false

    init {
        startScan()
    }

    fun getTopScanData(): LiveData<HomeTopScanData> = topScanData

    fun getMiddleFeatures(): LiveData<List<HomeMiddleFeatureItem>> = middleFeatures

    fun getToolsItems(): LiveData<List<HomeToolsItem>> = toolsItems

    /** Back on the page: scans again, so a clean done elsewhere shows. */
    fun refreshData() {
        startScan()
    }

    fun startScan() {
        if (scanning) return
        scanning = true
        topScanData.value = HomeTopScanData(1, format(0L), null)
        CleanEngine.scanRubbish(CommonApp.getInstance().getAppContext(), { size, _ ->
            val total = size ?: 0L
            scanning = false
            // Uses postValue because the callback runs on CleanEngine's executor thread; a null or
            // zero total gives state 3 with the formatted zero size.
            topScanData.postValue(
                if (total > 0L) HomeTopScanData(2, format(total), SizeFormatter.format(total))
                else HomeTopScanData(3, format(0L), null)
            )
        }, null)
    }

    private fun format(bytes: Long): String = SizeFormatter.format(bytes).let { it.first + it.second }
}
