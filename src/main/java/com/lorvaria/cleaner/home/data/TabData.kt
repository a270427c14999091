package com.lorvaria.cleaner.home.data

import androidx.fragment.app.Fragment

/** The home tabs and, at the same positions, the fragments they show. */
data class TabData(val tabArray: List<NewTabDataBean>, val fragments: List<Fragment>)
