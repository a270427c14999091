package com.lorvaria.cleaner.nature.bean

/** A scan card of the scanner home: its icon, title, subtitle and the scan type it opens the camera with. */
data class ItemBean(
    val icon: Int,
    val title: String,
    val subTitle: String,
    val type: String,
) {
    fun gettype(): String = type
}
