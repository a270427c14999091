package com.lorvaria.cleaner.home.vm

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.defianttech.diskdiggerpro.R
import com.lorvaria.cleaner.home.data.NewTabDataBean
import com.lorvaria.cleaner.home.data.TabData
import com.lorvaria.cleaner.utils.CommonSettingConfig
import com.lorvaria.home.fragment.CountHomeFragment
import com.lorvaria.home.fragment.HomePageFragment
import com.lorvaria.home.fragment.MineFrag
import com.xm.ark.adcore.core.AdWorker
import unnamed.EventBusHolder
import unnamed.HomeGuideEvent
import java.lang.ref.WeakReference

/**
 * The home screen's data: its tabs with their fragments, the tab the guide tip points at, and the exit.
 */
class HomeViewModel : ViewModel() {

    companion object {
        const val TAB_CLEAN = 0
        const val TAB_COUNT = 1
        const val TAB_MINE = 3

        /** The tab the guide tip points at. */
        const val GUIDE_TAB_ID = TAB_MINE
    }

    private class Tab(val id: Int, val title: Int, val fragment: () -> Fragment)

    /** The home tabs in order, each with the fragment it shows: a tab joins the home screen by its line here. */
    private val tabs: List<Tab> = listOf(
        Tab(TAB_CLEAN, R.string.home_tab_clean) { HomePageFragment() },
        Tab(TAB_COUNT, R.string.home_tab_count) { CountHomeFragment() },
        Tab(TAB_MINE, R.string.home_tab_mine) { MineFrag() },
    )

    private val tabData = MutableLiveData<TabData>()

    private var activity: WeakReference<Activity>? = null

    private var jumpCallback: ((String) -> Unit)? = null

    private var paused = false

    private var adWorker: AdWorker? = null

    fun attachActivity(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun getTabData(): LiveData<TabData> = tabData

    fun loadTabs() {
        val context: Context = activity?.get() ?: return
        val beans = tabs.map {
            NewTabDataBean(it.id, 1, "", context.getString(it.title),
                "home_tab_icon_selected", "home_tab_icon_normal")
        }
        tabData.value = TabData(beans, tabs.map { it.fragment() })
    }

    /** Position of the tab the guide tip points at, or -1 when there is none. */
    fun getGuideTabIndex(): Int = tabData.value?.tabArray?.indexOfFirst { it.id == GUIDE_TAB_ID } ?: -1

    fun setJumpCallback(callback: (String) -> Unit) {
        jumpCallback = callback
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }

    /** The screen is back in front: it checks its guide tip again. */
    fun refresh() {
        if (!paused && tabData.value != null) {
            EventBusHolder.getDefault().post(HomeGuideEvent())
        }
    }

    fun onStartFromSplash() {
        refresh()
    }

    /** The user pressed back twice: the home screen closes. */
    fun onExitConfirmed() {
        activity?.get()?.finish()
    }

    fun getAdWorker(): AdWorker? = adWorker

    /** Reads the common settings (the start screen calls this once the agreement is answered). */
    fun loadConfig() {
        CommonSettingConfig.getInstance().load()
    }

    /** Loads the tabs, once a home screen is attached. */
    fun loadData() {
        loadTabs()
    }
}
