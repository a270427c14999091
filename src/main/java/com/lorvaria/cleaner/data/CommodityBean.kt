package com.lorvaria.cleaner.data

import java.io.Serializable

/** A VIP offer as the app's server lists it: its id and its price. */
data class CommodityBean(
    val id: String? = null,
    val unitPrice: String? = null
) : Serializable
