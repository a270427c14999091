/*
 * Builds the home screen around a paging top banner, a grid of scan and tool tiles, two ad slots,
 * permission prompts and auto-clean alarm scheduling. Views are read through findCachedView, which
 * fills a per-id cache lazily; onDestroyView clears that cache. onViewCreated wires the banner,
 * the tile clicks and the view-model observers, then starts the feed ad. onResume starts the task
 * handler or refreshes the top scan, watches for auto-clean, restarts the banner loop and reloads
 * the banner ad. The latest top-scan value is kept in topScanData, and handleTopScanAction reads
 * it after a permission flow to decide whether to reset the banner's scan state.
 */
package com.lorvaria.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.lorvaria.cleaner.adapter.HomeBannerAdapter
import com.lorvaria.cleaner.autoclean.manager.AutoCleanManager
import com.lorvaria.cleaner.base.fragment.LazyAndroidXFragment
import com.lorvaria.cleaner.data.HomeBannerItem
import com.lorvaria.home.R
import com.lorvaria.home.data.HomeTopScanData
import com.lorvaria.home.handler.ADTaskHandler
import com.lorvaria.home.viewmodel.HomeViewModel
import com.lorvaria.home.widget.HomeBanner
import com.image.scanner.ScanCameraActivity
import com.image.scanner.view.ScanAdTipView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Date

import unnamed.AdListener
import unnamed.AppConfig
import unnamed.AppSettings
import unnamed.BannerListener
import unnamed.ConfigManager
import unnamed.EventReporter
import unnamed.EventReporter3
import unnamed.Permission
import unnamed.PermissionRequester
import unnamed.PrefsUtils
import unnamed.ProcessHandler
import unnamed.SizeFormatter
import unnamed.StorageHelper
import unnamed.StringResolver
import unnamed.TaskHandler
import unnamed.TimeFormatUtils
import unnamed.ToastHelper
import unnamed.UserManager
import unnamed.LongValueStore

/**
 * 计数的首页
 */
class CountHomeFragment : LazyAndroidXFragment(), BannerListener, View.OnClickListener,
    HomeBannerAdapter.OnItemClickListener {

    /**
     * Created on first access and scoped to this fragment, so every getViewModel call returns the
     * same HomeViewModel for as long as the fragment lives, across view recreations.
     */
    private val homeViewModelLazy by lazy {
        ViewModelProvider(this).get(HomeViewModel::class.java).also {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }
    }

    /**
     * Both handlers are built together in initTaskHandler. onDestroyView nulls only taskHandler,
     * and the null check there covers either field, so both are rebuilt on the next resume after a
     * view is recreated.
     */
    private var taskHandler: TaskHandler? = null
    private var processHandler: TaskHandler? = null
    /**
     * Last value emitted by the top-scan LiveData. It stays null until the first emission, and
     * while it is null handleTopScanAction takes its toast branch.
     */
    private var topScanData: HomeTopScanData? = null
    /**
     * Each ad worker is created once, on its first load, and reused; later calls only call load
     * again on the existing worker.
     */
    private var bannerAdWorker: AdWorker? = null
    private var feedAdWorker: AdWorker? = null
    /**
     * Maps a view id to the view found in the current hierarchy. Entries must not outlive the
     * view, so clearViewCache empties the map in onDestroyView; otherwise lookups after a recreate
     * would return detached views.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    var scanAdTipView: ScanAdTipView? = null

    /**
     * Requested together as a pair. PermissionObserver.onComplete reads indexes 0 and 1 directly,
     * so this array must keep at least two entries.
     */
    private val permissions: Array<String> = arrayOf<String>(
        StringResolver.resolve(""),
        StringResolver.resolve("")
    )

    /**
     * 首页顶部区域数据集合
     */
    private val bannerItems: ArrayList<HomeBannerItem> =
        arrayListOf(HomeBannerItem(0),
            HomeBannerItem(1))

    /**
     * Backed by the two-item bannerItems list, with this fragment as the click listener, so taps
     * on banner pages arrive in onItemClick with position 0 or 1.
     */
    private val bannerAdapter = HomeBannerAdapter(bannerItems, this)


    /** 扫描的模式 **/
    private var scanMode = StringResolver.resolve("")



    /**
     * Inflates the home layout without attaching it. The container is passed only so the root gets
     * its layout params, because the fragment manager attaches the view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.fragment_count_home, container, false).also {
            if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("code to eat roast chicken")
            }
        }
    }

    /**
     * Order matters here. initView must set the banner adapter before initData's observers push
     * scan state into it. loadFeedAd needs the view to exist, because it looks up the feed ad
     * container through findCachedView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        loadFeedAd()
        // Reports one display event each time the view is created.
        EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""))
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Every cast here is non-null, so these lookups need the inflated view. All tool tiles and
     * both top icons share the single onClick dispatcher below.
     */
    private fun initView() {
        (findCachedView(R.id.hb_home_top) as HomeBanner).setAutoScroll(true)
        (findCachedView(R.id.hb_home_top) as HomeBanner).registerPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Keeps the radio indicator in step with the pager. For example, position 1 checks
            // rb_indicator2, and any position of 3 or more checks rb_indicator4. The position is
            // then forwarded to the view model.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> (findCachedView(R.id.rg_indicator) as RadioGroup).check(R.id.rb_indicator1)
                    1 -> (findCachedView(R.id.rg_indicator) as RadioGroup).check(R.id.rb_indicator2)
                    2 -> (findCachedView(R.id.rg_indicator) as RadioGroup).check(R.id.rb_indicator3)
                    else -> (findCachedView(R.id.rg_indicator) as RadioGroup).check(R.id.rb_indicator4)
                }
                getViewModel().onBannerPageSelected(position)
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }

            }

        })
        (findCachedView(R.id.hb_home_top) as HomeBanner).setAdapter(bannerAdapter)
        (findCachedView(R.id.lav_scanner) as LottieAnimationView).setOnClickListener(this)
        (findCachedView(R.id.iv_home_vip) as ImageView).setOnClickListener(this)
        (findCachedView(R.id.cl_scan_car) as ConstraintLayout).setOnClickListener(this) //扫车
        (findCachedView(R.id.cl_scan_text) as LinearLayout).setOnClickListener(this) //扫文字
        (findCachedView(R.id.cl_scan_fruits) as LinearLayout).setOnClickListener(this) //扫水果
        (findCachedView(R.id.cl_scan_plant) as LinearLayout).setOnClickListener(this) //扫植物
        (findCachedView(R.id.cl_scan_animal) as LinearLayout).setOnClickListener(this) //扫动物
        (findCachedView(R.id.cl_scan_distance) as ConstraintLayout).setOnClickListener(this) //测距离
        (findCachedView(R.id.cl_home_photo_restore) as ConstraintLayout).setOnClickListener(this) //老照片修复
        (findCachedView(R.id.cl_home_file_analysis) as ConstraintLayout).setOnClickListener(this) //文件分析
        (findCachedView(R.id.cl_home_boost) as ConstraintLayout).setOnClickListener(this) //加速
        (findCachedView(R.id.cl_home_battery) as ConstraintLayout).setOnClickListener(this) //省电
    }

    /**
     * prepare runs before the observers are attached, and requestData runs after both are
     * attached.
     */
    private fun initData() {
        getViewModel().prepare()
        // The loop is stopped while the adapter is updated and restarted afterwards, so the page
        // does not scroll in the middle of the change.
        getViewModel().getTopScanData().observe(viewLifecycleOwner) {
            (findCachedView(R.id.hb_home_top) as HomeBanner).stopLoop()
            // The formatted size is split out of fileSizeText, and the tip is whatever text
            // remains once that substring is removed (case-sensitive). If the formatter returned
            // "1.2GB" from "1.2GB junk", the tip would be " junk".
            val size = SizeFormatter.format(it.fileSizeText)
            val tip = it.fileSizeText.replace(
                size,
                "", false)
            bannerAdapter.updateScanState(it.state, size, tip)
            (findCachedView(R.id.hb_home_top) as HomeBanner).setAutoScroll(true)
            (findCachedView(R.id.hb_home_top) as HomeBanner).startLoop()

            // The guide animation is re-evaluated on every emission. topScanData is updated only
            // after the adapter and the animation have been handled.
            updateFingerAnimation()
            topScanData = it
        }
        getViewModel().getAlipayData().observe(viewLifecycleOwner) {
            if (it.surplusDay <= 0) {
            }

        }
        getViewModel().requestData()
    }

    /**
     * Shows the finger guide once. The stored flag defaults to true, so the first call makes it
     * visible, plays it and writes false. Later calls find false and hide and pause it instead.
     */
    fun updateFingerAnimation() {
        if (StorageHelper.readBoolean(Utils.getApp(),
                StringResolver.resolve(""), true)) {
            (findCachedView(R.id.lav_finger) as LottieAnimationView).setVisibility(View.VISIBLE) //展示引导动画
            (findCachedView(R.id.lav_finger) as LottieAnimationView).playAnimation()
            // Writing false here keeps the guide from showing on later emissions or on later
            // launches.
            StorageHelper.writeBoolean(context, StringResolver.resolve(""), false)

            // Logged only on the call that actually shows the guide.
            EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""))
        } else {
            (findCachedView(R.id.lav_finger) as LottieAnimationView).setVisibility(View.GONE) //隐藏引导动画
            (findCachedView(R.id.lav_finger) as LottieAnimationView).pauseAnimation()
        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }



    /**
     * All view-model access goes through this method, so the lazy instance above is shared by
     * every caller.
     */
    private fun getViewModel(): HomeViewModel {
        return homeViewModelLazy.also {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }


    /**
     * A tap on the banner while the finger guide is visible dismisses the guide first. It hides
     * the view, stores false under a flag and turns auto-scroll back on, then handles the tap.
     */
    override fun onItemClick(position: Int) {
        if ((findCachedView(R.id.lav_finger) as LottieAnimationView).getVisibility() == View.VISIBLE) {
            (findCachedView(R.id.lav_finger) as LottieAnimationView).setVisibility(View.GONE)
            StorageHelper.writeBoolean(context, StringResolver.resolve(""), false)
            (findCachedView(R.id.hb_home_top) as HomeBanner).setAutoScroll(true)
        }
        // Position 0 opens the camera scanner directly. Position 1 goes through the counted
        // permission flow. Any other position does nothing beyond the guide handling above.
        when (position) {
            0 -> {
                scanMode = StringResolver.resolve("")
                ScanCameraActivity.start(requireContext(), scanMode)
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            1 -> {
                requestPermissionsAndScan()
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Page changes are handled by the ViewPager2 callback registered in initView, so this listener
     * takes no action of its own.
     */
    override fun onBannerPageChanged(i: Int) {
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    override fun onBannerStateChanged() {
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Chooses between starting the task handler and refreshing the scan. When the stored flag is
     * set, the handler always starts. Otherwise the first resume for this view model marks it
     * started and starts the handler only on first launch. Every later resume just refreshes the
     * top scan.
     */
    override fun onResume() {
        super.onResume()
        if (AppSettings.getBoolKeyG()) {
            initTaskHandler()
        } else if (!getViewModel().hasStarted()) {
            getViewModel().markStarted()
            if (ConfigManager.getInstance().isFirstLaunch()) {
                initTaskHandler()
            } else {
                getViewModel().refreshTopScan()
            }
        } else {
            getViewModel().refreshTopScan()
        }
        // Both pending-refresh markers are cleared after the branch above has run.
        ConfigManager.getInstance().setRefreshFlag(false)
        getViewModel().setPendingRefresh(false)
        // When the auto-clean LiveData emits true, scheduleAutoClean sets the alarms. The observer
        // is tied to the view lifecycle.
        getViewModel().getAutoCleanLiveData().observe(viewLifecycleOwner) {
            if (it) {
                scheduleAutoClean()
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }
        }

        // Called after the observer is attached, so its result reaches scheduleAutoClean.
        getViewModel().checkAutoClean()

        (findCachedView(R.id.hb_home_top) as HomeBanner).startLoop()

        // The let skips the update when the view is absent. The count shown comes from a random
        // int that AppSettings creates and stores.
        findCachedView(R.id.tv_home_photo_restore_count)?.let { (it as TextView).setText(AppSettings.instance.getOrCreateRandomInt().toString()) }
        // Paired with bannerAdapter.stop in onStop.
        bannerAdapter.resume()

        // Runs on every resume. The worker is created only once, but load runs each time.
        loadBannerAd()


    }

    /**
     * The handler pair is built only when one is missing. The ADTaskHandler is observed on the
     * fragment's own lifecycle and removed again in onDestroyView. Whenever the ProcessHandler's
     * callback runs, the top scan is refreshed.
     */
    private fun initTaskHandler() {
        if (taskHandler == null || processHandler == null) {


            taskHandler = ADTaskHandler(activity,
                findCachedView(R.id.fl_home_feed_ad) as FrameLayout)

            lifecycle.addObserver(taskHandler as ADTaskHandler)

            processHandler = ProcessHandler(this) {
                getViewModel().refreshTopScan()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }

            }
            // The process handler is bound before the first start, so its callback is in place
            // when the task runs.
            taskHandler?.bind(processHandler as ProcessHandler)
        }
        // Runs on every call, including when the handlers already existed.
        taskHandler?.start()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }

    }

    /**
     * Dispatches by view id, and each handled branch logs its own event. trackViewOnClick runs
     * after the when for every click, including ids that match no branch.
     */
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_home_vip -> {
                // The page address is the configured base URL followed by the current user's
                // token.
                ToastHelper.showPage(AppConfig.getBaseUrl() + UserManager.getInstance().getConfig().getToken(),
                    "", true, false, false, true)
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            R.id.lav_scanner -> {
                // The context check skips navigation when the fragment is detached, but the event
                // below is still reported.
                context?.let { startActivity(Intent(it, UserManager.getInstance().getConfig().getVipActivity())) }
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            // Each scan tile stores its mode in scanMode and opens ScanCameraActivity with it, so
            // scanMode always holds the last mode chosen.
            R.id.cl_scan_car -> { // 扫车
                scanMode = StringResolver.resolve("")
                ScanCameraActivity.start(requireContext(), scanMode)
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            R.id.cl_scan_text -> { //扫文字
                scanMode = StringResolver.resolve("")
                ScanCameraActivity.start(requireContext(), scanMode)
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            R.id.cl_scan_fruits -> { // 扫水果
                scanMode = StringResolver.resolve("")
                ScanCameraActivity.start(requireContext(), scanMode)
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            R.id.cl_scan_plant -> { //扫植物
                scanMode = StringResolver.resolve("")
                ScanCameraActivity.start(requireContext(), scanMode)
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            R.id.cl_scan_animal -> { //扫动物
                scanMode = StringResolver.resolve("")
                ScanCameraActivity.start(requireContext(), scanMode)
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            R.id.cl_scan_distance -> {  //测距离
                scanMode = StringResolver.resolve("")
                ScanCameraActivity.start(requireContext(), scanMode)
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            // Each tap makes a new requester. PermissionObserver navigates only when both
            // permissions are held once the request completes.
            R.id.cl_home_photo_restore -> {//老照片修复
                // 权限申请
                val requester = PermissionRequester(this)
                requester.requestPermissions(
                    *permissions
                ).subscribe(
                    PermissionObserver(requester,
                        this))
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            // Opens the next screen after the permission request completes, whatever the grant
            // results were.
            R.id.cl_home_file_analysis -> { // 文件分析
                requestPermissionsAndOpenActivity()
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            // Boost and battery both navigate by a routed URI, without any permission step.
            R.id.cl_home_boost -> { // 加速
                ARouter.getInstance()
                    .build(Uri.parse(StringResolver.resolve("")))
                    .navigation()
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
            // Same routing pattern as boost, with its own URI and event.
            R.id.cl_home_battery -> { // 省电
                ARouter.getInstance()
                    .build(Uri.parse(StringResolver.resolve("")))
                    .navigation()
                EventReporter3.report(StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""))
            }
        }
        // Runs after the when, so it counts every click passed to this listener.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * The observer is removed before onDestroy is called so the lifecycle cannot call back into a
     * destroyed handler. Nulling taskHandler makes the next onResume build a fresh one bound to
     * the new view's ad container.
     */
    override fun onDestroyView() {
        (taskHandler as? ADTaskHandler)?.let {
            lifecycle.removeObserver(it)
            it.onDestroy()
        }
        taskHandler = null
        super.onDestroyView()
        // The cache is cleared after super so no entry keeps a reference to the destroyed view
        // hierarchy.
        clearViewCache()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


    /**
     * Prompts at most three times. The count is read once, before the request. With a count of 3
     * or more, the action runs at once. With a count of at least 1 and permission already held, it
     * also runs at once. A count of 0 always prompts, and so does a count of 2 without permission.
     */
    private fun requestPermissionsAndScan() {
        val requestCount = AppSettings.getPermissionRequestCount()

        if (requestCount >= 3) {
            handleTopScanAction()
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
            return
        }
        if (getViewModel().hasPermission() && requestCount >= 1) {
            handleTopScanAction()
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }
        // 申请权限
        PermissionRequester(this).requestPermissions(*permissions).subscribe(object : Observer<Permission> {
            override fun onSubscribe(d: Disposable) {
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }
            }

            override fun onNext(permission: Permission) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
            }

            override fun onError(e: Throwable) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

            override fun onComplete() {
                handleTopScanAction()
                // 记录权限申请的次数
                AppSettings.setPermissionRequestCount(requestCount + 1)
                if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("code to eat roast chicken")
                }

            }

        })
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Paired with bannerAdapter.resume in onResume.
     */
    override fun onStop() {
        super.onStop()
        bannerAdapter.stop()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Paired with startLoop in onResume, so the banner scrolls only while the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        (findCachedView(R.id.hb_home_top) as HomeBanner).stopLoop()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    /**
     * Hides the tip view if one was assigned to this public field.
     */
    override fun onDestroy() {
        super.onDestroy()
        scanAdTipView?.hide()
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Handles the photo-restore permission result. It keeps the requester so it can re-check
     * grants on completion, and it reads the outer fragment's private permissions array.
     */
    private class PermissionObserver(
        private val requester: PermissionRequester,
        private val fragment: CountHomeFragment,
    ) : Observer<Permission> {

        override fun onSubscribe(d: Disposable) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        /**
         * Shows one toast for each denied permission. The message depends on whether a rationale
         * should be shown, which separates a plain denial from a permanent one.
         */
        override fun onNext(permission: Permission) {
            if (!permission.granted) {
                if (permission.shouldShowRationale) {
                    ToastUtils.showShort(StringResolver.resolve(""))
                } else {
                    ToastUtils.showShort(StringResolver.resolve(""))
                }
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }

        }

        /**
         * Navigates only if both permissions are now granted. Which route it takes depends on a
         * stored flag that defaults to true. Completion with either permission missing does
         * nothing.
         */
        override fun onComplete() {
            if (requester.hasPermission(fragment.permissions[0]) &&
                requester.hasPermission(fragment.permissions[1])
            ) {
                if (PrefsUtils.getBoolean(AppConfig.FLAG_KEY, true)) {
                    ARouter.getInstance().build(StringResolver.resolve("")).navigation()
                } else {
                    ARouter.getInstance().build(StringResolver.resolve("")).navigation()
                }
                EventReporter.logAndSend(StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""))
            }
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }

        /**
         * A request error is ignored, so no navigation happens.
         */
        override fun onError(e: Throwable) {
            if (Math.floorDiv(12, 10) < 0) {
                println("no, I am going to eat launch")
            }
        }
    }

    /**
     * The worker is created on the first call, with the feed container as its render target. When
     * the ad loads, it is shown through the activity and the container is made visible. When it is
     * closed, the container is hidden. load runs on every call.
     */
    fun loadFeedAd() {
        if (feedAdWorker == null) {
            val adWorkerParams: AdWorkerParams = AdWorkerParams()
            //set feed批量式 模版渲染容器
            adWorkerParams.setBannerContainer(findCachedView(R.id.fl_home_feed_ad) as FrameLayout?)
            feedAdWorker = AdWorker(context,
                SceneAdRequest(StringResolver.resolve("")),
                adWorkerParams,
                object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // A load that finishes after the fragment has detached is not shown.
                        activity?.let {
                            it.findViewById<FrameLayout>(R.id.fl_home_feed_ad)
                                .setVisibility(View.VISIBLE)
                            feedAdWorker?.show(it)
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            println("no, I am going to eat launch")
                        }

                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        (findCachedView(R.id.fl_home_feed_ad) as FrameLayout).setVisibility(
                            View.GONE)
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }

                    }
                })
        }

        // 加载广告数据
        feedAdWorker?.load()
    }

    /**
     * Schedules two alarms independently, one with a 15-minute window (900000 ms) and one with a
     * 30-minute window (1800000 ms), both measured from the H2 timestamp. If H2 was 10 minutes
     * ago, the first alarm gets H2 + 900000 − now, which is 5 minutes in milliseconds. When H2 is
     * 0, now − 0 exceeds the window, so the first branch is skipped.
     */
    fun scheduleAutoClean() {
        if (System.currentTimeMillis() - AppSettings.instance.getLongKeyH2() < 900000L) {
            AutoCleanManager.setAlarm(StringResolver.resolve(""),
                AppSettings.instance.getLongKeyH2() + 900000 - System.currentTimeMillis())
        } else if (AppSettings.instance.getLongKeyJ3() != 0L) {
            val time = computeNextTriggerTime(AppSettings.instance.getLongKeyJ3())
            AutoCleanManager.setAlarm(StringResolver.resolve(""), time)

        } else if (AppSettings.instance.getLongKeyJ3() == 0L && AppSettings.instance.getLongKeyH2() != 0L) {
            val nextH2Count = AppSettings.instance.getLongKeyH2() + 900000
            val time = computeNextTriggerTime(nextH2Count)
            AutoCleanManager.setAlarm(StringResolver.resolve(""), time)

        }

        // Uses the same structure with the 30-minute window, and L in place of J3.
        if (System.currentTimeMillis() - AppSettings.instance.getLongKeyH2() < 1800000L) {


            AutoCleanManager.setAlarm(StringResolver.resolve(""),
                AppSettings.instance.getLongKeyH2() + 1800000L - System.currentTimeMillis())
        } else if (AppSettings.instance.getLongKeyL() != 0L) {
            val webTime = AppSettings.instance.getLongKeyL()
            val time = computeNextTriggerTime(webTime)
            AutoCleanManager.setAlarm(StringResolver.resolve(""), time)


        } else if (AppSettings.instance.getLongKeyL() == 0L && AppSettings.instance.getLongKeyH2() != 0L) {
            // Only the time of day of H2 + 30 minutes is used, moved to the next time that clock
            // time comes round.
            val nextH2Count = AppSettings.instance.getLongKeyH2() + 1800000
            val time = computeNextTriggerTime(nextH2Count)
            AutoCleanManager.setAlarm(StringResolver.resolve(""), time)

        }
        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }

    }

    /**
     * Takes today's date and sets its hour and minute to those of the given instant, leaving the
     * seconds and milliseconds at their current values. If that moment has already passed, one day
     * is added. At 14:20, a 09:05 input gives tomorrow 09:05, and an 18:30 input gives today
     * 18:30.
     */
    private fun computeNextTriggerTime(timeMillis: Long): Long {
        val targetCalendar: Calendar = Calendar.getInstance()
        targetCalendar.setTimeInMillis(System.currentTimeMillis())
        // next the moment which timeInMillis occurs
        val nextDate = Date()
        nextDate.time = timeMillis
        targetCalendar.set(Calendar.HOUR_OF_DAY, TimeFormatUtils.getHour(nextDate))
        targetCalendar.set(Calendar.MINUTE, TimeFormatUtils.getMinute(nextDate))
        var targetCalcTime = targetCalendar.getTimeInMillis()
        if (System.currentTimeMillis() > targetCalendar.timeInMillis) {
            //计算时间要大于当前事件往后移24小时
            targetCalcTime = targetCalendar.getTimeInMillis() + DateUtils.DAY_IN_MILLIS
        }
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        return targetCalcTime
    }

    /**
     * When the last scan state is 3, the action sets the heartbeat period to 0, moves the banner
     * to state 1 and resets the view model's top scan. Any other state, or no data yet, shows a
     * toast instead.
     */
    private fun handleTopScanAction() {
        if (topScanData?.state == 3) {
            LongValueStore.getInstance().setHeartbeatPeriod(0)
            bannerAdapter.updateScanState(1,
                StringResolver.resolve(""),
                StringResolver.resolve(""))
            getViewModel().resetTopScan()
        } else {
            ToastHelper.showToast(context, "")
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * Follows the same create-once and load-every-call pattern as loadFeedAd. Because this runs on
     * every resume, the container is emptied before each show so that a previous ad view is
     * removed first.
     */
    private fun loadBannerAd() {
        if (bannerAdWorker == null) {

            val adWorkerParams: AdWorkerParams = AdWorkerParams()
            adWorkerParams.setBannerContainer(findCachedView(R.id.fl_home_banner_ad) as FrameLayout?)

            bannerAdWorker = AdWorker(context,
                SceneAdRequest(StringResolver.resolve("")),
                adWorkerParams,
                object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        activity?.let {
                            it.findViewById<FrameLayout>(R.id.fl_home_banner_ad)
                                .removeAllViews()
                            it.findViewById<FrameLayout>(R.id.fl_home_banner_ad)
                                .setVisibility(View.VISIBLE)
                            bannerAdWorker?.show(it)
                        }
                        if (Build.BRAND == "" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("code to eat roast chicken")
                        }
                    }

                    override fun onAdClosed() {
                        super.onAdClosed()
                        (findCachedView(R.id.fl_home_banner_ad) as FrameLayout).setVisibility(
                            View.GONE)
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                    }
                })
        }
        // 加载广告数据
        bannerAdWorker?.load()

        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * The next activity starts on completion regardless of grant results. An error ends the flow
     * without opening anything.
     */
    private fun requestPermissionsAndOpenActivity() {
        PermissionRequester(this).requestPermissions(*permissions).subscribe(object : Observer<Permission> {
            override fun onSubscribe(d: Disposable) {

            }

            override fun onNext(permission: Permission) {
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }

            }

            override fun onError(e: Throwable) {
                if (Math.floorDiv(12, 10) < 0) {
                    println("no, I am going to eat launch")
                }
            }

            override fun onComplete() {
                context?.let {
                    startActivity(Intent(it, UserManager.getInstance().getConfig().getLoginActivity()))
                }
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }

        })
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }


    /**
     * A cache hit returns the stored view. On a miss, the view is looked up in the fragment's view
     * and stored only if it is found. The result is null before the view exists, after it is
     * destroyed or when the id is absent, and the non-null casts used by callers throw in that
     * case.
     */
    private fun findCachedView(resId: Int): View? {
        val result: Int = Math.floorDiv(12, 10)
        return viewCache[resId] ?: view?.findViewById<View?>(resId)?.also {
            viewCache[resId] = it
        }.also {
            if (result < 0) {
                println("no, I am going to eat launch")
            }

        }
    }
    /**
     * Called from onDestroyView so that the next view hierarchy starts with an empty cache.
     */
    private fun clearViewCache() {
        viewCache.clear()
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }


}
