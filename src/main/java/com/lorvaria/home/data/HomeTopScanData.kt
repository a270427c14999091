package com.lorvaria.home.data

/**
 * The state of the junk scan shown at the top of a home tab: 1 scanning, 2 scanned with junk to clean
 * ([fileSizeText], and [fileSizeUnit] as number and unit), 3 nothing to clean.
 */
data class HomeTopScanData(
    val state: Int,
    val fileSizeText: String = "",
    val fileSizeUnit: Pair<String, String>? = null,
)
