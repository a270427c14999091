package com.lorvaria.cleaner.home.vm

import androidx.lifecycle.ViewModel
import com.lorvaria.cleaner.utils.CommonSettingConfig

/** The home screen's data. */
class HomeViewModel : ViewModel() {
    fun loadConfig() {
        CommonSettingConfig.getInstance().load()
    }

    fun loadData() {
    }
}
