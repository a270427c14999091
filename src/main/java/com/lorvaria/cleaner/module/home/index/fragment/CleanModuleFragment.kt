/*
 * Drives a home-screen header on top of ModularFragment, whose page view model comes from
 * createViewModel as a CleanModuleModel. createHeaderView inflates the header, binds its views and
 * starts data loading. Taps on the clean text or its Lottie animation lead to startCleanFlow,
 * which either asks for permissions through an RxJava observer or calls updateCleanState directly,
 * depending on a stored request counter. Battery updates from CleanManager reach setBatteryIcon
 * only while the fragment is visible and resumed. scanData mirrors the view model's topScanData
 * and decides whether a clean may start, while viewCache holds looked-up views until
 * onDestroyView.
 */
package com.lorvaria.cleaner.module.home.index.fragment

import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.cleaner.cleanupexpert.R
import com.lorvaria.cleaner.modular.CleanModuleModel
import com.lorvaria.cleaner.module.home.index.data.HomeTopScanData
import com.lorvaria.cleaner.module.home.index.model.HomeFragmentViewModel
import com.obraren.toolmodularui.ModularFragment
import com.obraren.toolmodularui.ModularViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import unnamed.AppSettings
import unnamed.CleanManager
import unnamed.EventReporter2
import unnamed.Permission
import unnamed.PermissionRequester
import unnamed.StorageHelper
import unnamed.StringResolver
import unnamed.ToastHelper

/**
 * Registered with ARouter under this path, so it can be created through a route lookup.
 */
@Route(path = "/variant/ModularFragment")
class CleanModuleFragment : ModularFragment(), View.OnClickListener {
    var tvMe: TextView? = null
    var lottieView: LottieAnimationView? = null
    var imgMe: ImageView? = null
    var viewModel: HomeFragmentViewModel? = null
    /**
     * Set when the animation, not the text, starts a clean. updateCleanState reads it to choose
     * which value to store, then resets it.
     */
    var cleanRequested = false
    var tvClean: TextView? = null
    /**
     * Null until topScanData first emits. While it is null, updateCleanState treats the scan as
     * not ready and shows a toast.
     */
    var scanData: HomeTopScanData? = null
    /**
     * Keyed by view id and filled lazily by findCachedView. onDestroyView empties it so views from
     * an old hierarchy are not handed out again.
     */
    var viewCache = mutableMapOf<Int, View>()

    /**
     * refreshOnResume therefore runs only on the second and later resumes.
     */
    var firstResume = true

    /**
     * Stays -1 when the argument is missing, and onDataRefresh passes it to loadData.
     */
    var pageIndex = -1

    val permissions = arrayOf(
        StringResolver.resolve(""),
        StringResolver.resolve("")
    )

    fun initData() {
        viewModel = ViewModelProvider(this).get(HomeFragmentViewModel::class.java)
        // Observed with the fragment as lifecycle owner, so scanData only changes while that owner
        // is active.
        viewModel?.topScanData?.observe(this) { scanData = it }
        CleanManager.getInstance(context).refresh()
        CleanManager.getInstance(context).addBatteryListener(viewLifecycleOwner) { level, ac ->
            if (context == null) return@addBatteryListener
            if (!isVisible) return@addBatteryListener
            // Battery callbacks are dropped unless the fragment has a context, is visible and its
            // view lifecycle is RESUMED.
            if (viewLifecycleOwner == null || viewLifecycleOwner.lifecycle == null || viewLifecycleOwner.lifecycle.currentState != Lifecycle.State.RESUMED) return@addBatteryListener
            refreshBattery(level)
        }
    }

    override fun createViewModel(): ModularViewModel {
        return CleanModuleModel()
    }

    override fun createHeaderView(): View? {
        val headerView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_module_head, null)
        // bindViews has to come before initData and refreshModules so the click listeners and view
        // fields are set up first.
        bindViews(headerView)
        initData()
        refreshModules()
        return headerView
    }

    override fun getLayoutId(): Int {
        return super.getLayoutId()
    }

    fun bindViews(rootView: View) {
        tvMe = rootView.findViewById(R.id.tv_me)
        imgMe = rootView.findViewById(R.id.img_me)
        tvClean = rootView.findViewById(R.id.tv_clean)
        lottieView = rootView.findViewById(R.id.lottie_view)

        val cleantitle: TextView? = rootView.findViewById(R.id.tv_clean_title)
        val cleanapp: TextView? = rootView.findViewById(R.id.tv_cleaning_app)
        val cleanengdText: TextView? = rootView.findViewById(R.id.tv_cleawn_complete)
        val cleanlottie: ImageView? = rootView.findViewById(R.id.lottie_view_bg)
        val clean_title: TextView? = rootView.findViewById(R.id.tv_clean_title)
        val clean_title_tip: TextView? = rootView.findViewById(R.id.tv_clean_title_tip)
        val clean_app: TextView? = rootView.findViewById(R.id.tv_cleaning_app)

        val clean_end_img: ImageView? = rootView.findViewById(R.id.clean_end_img)

        // Sets the flag, then routes through tvClean's click so both entry points reach
        // startCleanFlow. If tvClean is null, the flag stays set until the next updateCleanState.
        lottieView?.setOnClickListener {
            cleanRequested = true
            tvClean?.performClick()
        }
        tvClean?.setOnClickListener { v -> onClick(v) }
        tvMe?.setOnClickListener { v -> onClick(v) }
        imgMe?.setOnClickListener { v -> onClick(v) }

        // 清除状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the header draw behind a transparent status bar. This changes the whole
            // activity window, not only this fragment.
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            activity?.window?.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Reports an event chosen by whether the clean text currently equals the resolved string.
     */
    fun trackCleanText() {
        val currentText = tvClean?.text
        val textString = tvClean?.text.toString()
        if (StringResolver.resolve("") == textString) {
            EventReporter2.reportTriple(StringResolver.resolve(""), StringResolver.resolve(""), "")
        } else {
            EventReporter2.reportTriple(StringResolver.resolve(""), StringResolver.resolve(""), "")
        }
    }

    fun refreshBattery(level: Int) {
        if (context == null) return
        // 如果fragment不可见或者被销毁了，就不需要更新电量了
        if (!isVisible) return
        if (isDetached) return
        setBatteryIcon(level)
    }

    /**
     * Maps a level to one of eleven icons by ten-point ranges. For example, 47 falls in 41..50,
     * giving index 4 and ic_bt_41_50. A level below 0 or above 100 matches no branch and keeps
     * index 0.
     */
    fun setBatteryIcon(level: Int) {
        var index = 0
        val rectList = arrayListOf(
            R.drawable.ic_bt_0_10, R.drawable.ic_bt_11_20, R.drawable.ic_bt_21_30, R.drawable.ic_bt_31_40, R.drawable.ic_bt_41_50, R.drawable.ic_bt_51_60,
            R.drawable.ic_bt_61_70, R.drawable.ic_bt_71_80, R.drawable.ic_bt_81_90, R.drawable.ic_bt_91_99, R.drawable.ic_bt_100
        )
        if (level in 0..10) {
            index = 0
        } else if (level in 11..20) {
            index = 1
        } else if (level in 21..30) {
            index = 2
        } else if (level in 31..40) {
            index = 3
        } else if (level in 41..50) {
            index = 4
        } else if (level in 51..60) {
            index = 5
        } else if (level in 61..70) {
            index = 6
        } else if (level in 71..80) {
            index = 7
        } else if (level in 81..90) {
            index = 8
        } else if (level in 81..99) {
            index = 9
        } else if (level == 100) {
            index = 10
        }

        // Looks up bg_battery in the fragment's root view. Nothing happens when it is not found.
        findCachedView(R.id.bg_battery)?.let {
            (it as ImageView).setImageResource(rectList[index])
        }
    }

    /**
     * Stores one of two values depending on cleanRequested and reports the text. Only a READY scan
     * refreshes data and shows the animation; any other state, or null, gives a toast.
     */
    fun updateCleanState() {
        if (cleanRequested) {
            cleanRequested = false
            StorageHelper.putString(context, StringResolver.resolve(""), StringResolver.resolve(""))
        } else {
            StorageHelper.putString(context, StringResolver.resolve(""), StringResolver.resolve(""))
        }
        trackCleanText()
        if (scanData?.state == HomeTopScanData.STATE_READY) {
            viewModel?.refreshData()
            lottieView?.visibility = View.VISIBLE
        } else {
            ToastHelper.showToast(context, "")
        }
    }

    /**
     * The counter decides the path. At 0, permissions are requested and the count becomes 1. At 1
     * or 2 with the class present, the state is updated directly and the count grows. At 3 or
     * more, it returns early, so the counter stops at 3.
     */
    fun startCleanFlow() {
        val requestCount = AppSettings.getPermissionRequestCount()
        if (requestCount >= 3) {
            updateCleanState()
            return
        } else if (hasClassPresent() && requestCount >= 1) {
            updateCleanState()
        } else {
            PermissionRequester(this).requestPermissions(*permissions)
                .subscribe(object : Observer<Permission> {
                    override fun onComplete() {
                        onCleanComplete()
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(t: Permission) {
                        onPermissionResult(t)
                    }

                    override fun onError(e: Throwable) {
                    }

                })
        }

        // Reached on every path except the early return above.
        AppSettings.setPermissionRequestCount(requestCount + 1)
    }

    /**
     * Returns true when Class.forName finds the class named by the resolved string. Any exception,
     * including ClassNotFoundException, gives false.
     */
    fun hasClassPresent(): Boolean {
        return try {
            val className = StringResolver.resolve("")
            val clazz = Class.forName(className)
            clazz != null
        } catch (e: Exception) {
            false
        }
    }

    fun onPermissionResult(permission: Permission) {

    }

    fun onCleanComplete() {
        updateCleanState()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.view_click_clean || id == R.id.tv_clean) {
            startCleanFlow()
        } else if (id == R.id.tv_me || id == R.id.img_me) {
            // The event is sent only when this setting is true. Navigation happens either way.
            if (AppSettings.getLongKeyI()) {
                EventReporter2.reportIfConnected(StringResolver.resolve(""))
            }
            ARouter.getInstance().build(StringResolver.resolve("")).navigation()
        } else if (id == R.id.ll_virus) {
            // This route is built from a parsed Uri rather than a path string.
            ARouter.getInstance().build(Uri.parse(StringResolver.resolve(""))).navigation()
        }
    }

    override fun createFooterView(): View? {
        // The superclass result is discarded, and this fragment's own footer layout is returned.
        super.createFooterView()
        return LayoutInflater.from(requireContext()).inflate(R.layout.layout_module_foot, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The argument arrives as a string and is parsed with toInt. A missing value gives -1,
        // while a non-numeric one throws NumberFormatException.
        pageIndex = arguments?.getString(StringResolver.resolve(""))?.toInt() ?: -1
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        EventReporter2.reportWithFlagSingle(StringResolver.resolve(""))
        EventReporter2.reportTag(StringResolver.resolve(""))
        // 页面重载时刷新一下当前页的最新数据
        if (!firstResume) {
            viewModel?.refreshOnResume()
        }
        firstResume = false
        // Modules are refreshed on every resume, including the first.
        refreshModules()
    }

    override fun onDataRefresh() {
        // Asks the page view model to load data for the index read in onCreateView.
        super.obtainViewModel()?.loadData(pageIndex)
        refreshModules()
    }

    override fun onItemSelected(page: Int) {}

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The first call for an id searches getView() and caches the hit. Later calls return the
     * cached view, and a miss is not cached, so it is searched again next time.
     */
    fun findCachedView(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = getView()?.findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is torn down, so a recreated view fills the cache afresh.
        clearViewCache()
    }
}
