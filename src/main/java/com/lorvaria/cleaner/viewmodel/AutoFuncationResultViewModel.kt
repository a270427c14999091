package com.lorvaria.cleaner.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.lorvaria.base.database.Boost
import com.lorvaria.base.database.Clean
import com.lorvaria.base.database.CleanerDao

/** The clean and boost records behind the auto clean/boost results screen. */
class AutoFuncationResultViewModel(application: Application) : AndroidViewModel(application) {
    private val dao by lazy { CleanerDao(application) }

    fun boostList(): LiveData<List<Boost>> = dao.boostDao().allBoosts

    fun cleanList(): LiveData<List<Clean>> = dao.recentCleans

    fun cleanRecords(): LiveData<List<Clean>> = dao.recentCleans

    fun boostRecords(): LiveData<List<Boost>> = dao.boostDao().recentBoosts
}
