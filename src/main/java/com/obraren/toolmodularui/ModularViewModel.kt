package com.obraren.toolmodularui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The modules of a modular page: a title a module, loaded a page at a time. */
open class ModularViewModel : ViewModel() {
    protected val moduleList = MutableLiveData<List<String>>(emptyList())
    val modules: LiveData<List<String>> get() = moduleList

    /** Loads the modules of [page]; a page with no modules of its own shows none. */
    open fun loadData(page: Int) {
        moduleList.value = emptyList()
    }
}
