package com.lorvaria.cleaner.data

import androidx.annotation.DrawableRes

/** One bar of the results screen's histogram: an icon, a name, a value out of [max] and its text. */
data class CleanBoostBean(
    @DrawableRes val icon: Int,
    val name: String,
    val value: Int,
    val max: Int,
    val text: String
)
