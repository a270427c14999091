package com.lorvaria.home.data

/** A row of the home page's tool list: its title and the route it opens. */
data class HomeToolsItem(
    val title: String?,
    val routerUri: String?
)
