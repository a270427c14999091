package com.lorvaria.home.data

/**
 * The home page's one-tap junk scan: [state] 1 scanning, 2 junk found (cleanable), 3 nothing left to clean;
 * [fileSizeText] the size found so far ("12.5MB"), [fileSizeUnit] the final size as number and unit.
 */
data class HomeTopScanData(
    val state: Int,
    val fileSizeText: String,
    val fileSizeUnit: Pair<String, String>?
)
