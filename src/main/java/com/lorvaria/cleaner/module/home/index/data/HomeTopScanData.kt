package com.lorvaria.cleaner.module.home.index.data

/** The clean home's top area: [state] is [STATE_IDLE], [STATE_SCANNING] or [STATE_READY] (a scan may start); [junkSize] in bytes. */
class HomeTopScanData(var state: Int = STATE_IDLE, var junkSize: Long = 0L) {
    companion object {
        const val STATE_IDLE = 0
        const val STATE_SCANNING = 1
        const val STATE_READY = 3
    }
}
