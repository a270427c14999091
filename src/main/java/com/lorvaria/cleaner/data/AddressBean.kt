package com.lorvaria.cleaner.data

/** The user's place as last located. */
data class AddressBean(val province: String? = null, val city: String? = null)
