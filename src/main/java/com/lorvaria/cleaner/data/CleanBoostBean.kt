package com.lorvaria.cleaner.data

/** One bar of the results screen's histogram: an icon, a name, a value out of [max] and its text. */
data class CleanBoostBean(
    val icon: Int,
    val name: String,
    val value: Int,
    val max: Int,
    val text: String
)
