/*
 * Drives a cleaning app's home screen. On view creation it wires click and scroll listeners and
 * two RecyclerView adapters, then observes LiveData from a HomePageViewModel and a
 * VipDialogViewModel to redraw the scan card, the feature grid and the tools list. The scan card
 * has three looks chosen by HomeTopScanData.state (1, 2 or any other value), and each look
 * installs its own title-tint scroll listener. A tap on the clean button passes through a counted
 * runtime permission request, whose results feed a rubbish scan size into the card before a scan
 * starts or the clean page opens. onResume refreshes data (after the first resume), storage usage,
 * VIP text and auto-clean alarms. onStop re-arms the one-shot home popup check.
 */
package com.lorvaria.home.fragment

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lorvaria.base.CommonApp
import com.lorvaria.base.utils.LogUtils
import com.lorvaria.cleaner.activity.AutoFuncationResultActivity
import com.lorvaria.cleaner.activity.VipDialogActivity
import com.lorvaria.cleaner.autoclean.manager.AutoCleanManager
import com.lorvaria.cleaner.base.fragment.LazyAndroidXFragment
import com.lorvaria.cleaner.data.CommodityBean
import com.lorvaria.cleaner.deepclean.activity.DeepCleanScanActivity
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view.NewDeepCleanView
import com.lorvaria.cleaner.utils.NativeBoostUtil
import com.lorvaria.cleaner.viewmodel.VipDialogViewModel
import com.lorvaria.home.R
import com.lorvaria.home.data.HomeMiddleFeatureItem
import com.lorvaria.home.data.HomeToolsItem
import com.lorvaria.home.data.HomeTopScanData
import com.lorvaria.home.viewmodel.HomePageViewModel
import com.quavafen.base_clean.core.CleanEngine
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import kotlin.jvm.JvmField
import unnamed.AppSettings
import unnamed.ConfigManager
import unnamed.TimeFormatUtils
import unnamed.AppPreferences
import unnamed.DrawableLoader
import unnamed.FunnelTracker
import unnamed.HomePopupManager
import unnamed.LiveBus
import unnamed.PageRouter
import unnamed.PageTracker
import unnamed.PermissionHelper
import unnamed.PermissionRequester
import unnamed.PermissionResult
import unnamed.PermissionTipSwitch
import unnamed.PopupState
import unnamed.ProgressWatcher
import unnamed.SizeFormatter
import unnamed.SizeTextParser
import unnamed.StatReporter
import unnamed.StorageUsage
import unnamed.StringDecoder
import unnamed.ThreadHelper
import unnamed.UsageAccessHelper
import unnamed.WebHost

class HomePageFragment : LazyAndroidXFragment(), ProgressWatcher.Listener, View.OnClickListener {

    /**
     * Assigned in initData through ViewModelProvider(this), so it is scoped to this fragment and
     * stays null until the view has been created.
     */
    private var homeViewModel: HomePageViewModel? = null

    /**
     * onMiddleFeatureClick reads the clicked item from this list by adapter position, so it must
     * hold the same items in the same order as the grid shows.
     */
    private val middleFeatures = arrayListOf<HomeMiddleFeatureItem>()
    /**
     * The same list instance is handed to toolsAdapter and is never reassigned. updateTools
     * refills it in place and then notifies the adapter, and onToolItemClick reads from it by
     * position.
     */
    private val toolsItems: ArrayList<HomeToolsItem>? = arrayListOf()
    /**
     * Makes onResume ask the model to refresh only on later resumes, not on the first resume that
     * follows initData.
     */
    private var firstResume = true
    private var middleAdapter: BaseQuickAdapter<HomeMiddleFeatureItem, BaseViewHolder>? = null
    private var toolsAdapter: BaseQuickAdapter<HomeToolsItem, BaseViewHolder>? = null
    /**
     * Last scan data drawn. updateScanState compares each new state against it to decide whether
     * to restart the header animation, and startCleanScan checks it for state 3.
     */
    private var scanData: HomeTopScanData? = null
    private var firstShow = false
    private var vipChecked = false
    /**
     * startCleanScan sets it to true, and a delayed task clears it 3045 ms after the header
     * animation starts.
     */
    private var animationPlaying = true

    /**
     * One-shot gate for HomePopupManager.show in handleLaunchPath. It is cleared once the popup is
     * shown and set back to true in onStop, so the popup is tried at most once per visible period.
     */
    private var pendingPermissionCheck = true
    /**
     * Spread into requestEach by both the clean-button flow and the tv_test1 flow.
     */
    private val permissions = arrayOf(StringDecoder.decode(""), StringDecoder.decode(""))
    @Autowired
    @JvmField
    var path: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_home_ex, container, false)
    }

    /**
     * initView runs first so the adapters and listeners exist before initData registers the
     * observers that fill them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun initView() {
        // the animations' asset names are hidden strings that name no asset here: a missing one leaves the view as it is
        listOf(R.id.lottie_view, R.id.tv_clean).forEach { requireView().findViewById<LottieAnimationView>(it).setFailureListener { } }
        // The blue background image starts fully opaque. The default scan state and a
        // completed-scan restart set it back to 1f.
        view?.findViewById<ImageView>(R.id.lottie_view_bg_blue)?.alpha = 1f
        // Routes to onClick, whose tv_clean branch goes through the counted permission request in
        // requestPermissionsAndLoad.
        view?.findViewById<LottieAnimationView>(R.id.tv_clean)?.setOnClickListener {
            onClick(it)
        }

        // Reports two stat events on every tap, then opens deep clean or the VIP page only when
        // the VIP LiveData is not true. A tap while the value is true therefore does nothing
        // beyond the reports.
        view?.findViewById<ConstraintLayout>(R.id.cl_virus)?.setOnClickListener {
            StatReporter.logAndSend(
                    StringDecoder.decode("")
                    , StringDecoder.decode(""), StringDecoder.decode("")
            )
            StatReporter.logAndSend(
                    StringDecoder.decode("")
                    , StringDecoder.decode(""), StringDecoder.decode(""))
            if (vipViewModel?.vipLiveData?.value != true) {
                showDeepCleanOrVip()
            }
        }
        // The title bar starts as fully transparent white. The scroll listener below then fades in
        // blue as the page scrolls.
        requireView().findViewById<LinearLayout>(R.id.llTitle).setBackgroundColor(Color.argb( 0,  255, 255, 255));
        // This listener holds only until the first scan data arrives, because every branch of
        // updateScanState installs its own replacement.
        requireView().findViewById<NestedScrollView>(R.id.scrollView)
                .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    onTitleScrollBlue(v, scrollX, scrollY, oldScrollX, oldScrollY)
                })
        // Each time the header animation starts, a task posted for 3045 ms later clears
        // animationPlaying.
        requireView().findViewById<LottieAnimationView>(R.id.lottie_view).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                ThreadHelper.runOnUiDelayed({
                    if (animationPlaying) {
                        animationPlaying = false
                    }
                }, 3045L)
            }

            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        // The warning animation and the permission description below both reach the same onClick
        // branch, which reports a stat event and opens one route.
        view?.findViewById<LottieAnimationView>(R.id.lottie_view_permission_warn)?.setOnClickListener {
            onClick(it)
        }
        view?.findViewById<FrameLayout>(R.id.fl_permission_desc)?.setOnClickListener {
            onClick(it)
        }

        initMiddleFeature()
        initBottomTools()
        if (isVipUser) {
            val lottieAnimationView = view?.findViewById<LottieAnimationView>(R.id.tv_clean)
            if (lottieAnimationView != null) {
                val observer = lottieAnimationView.viewTreeObserver
                if (observer != null) {
                    observer.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                        override fun onPreDraw(): Boolean {
                            LiveBus.post(StringDecoder.decode("")
                                    , Boolean::class.java, true)
                            val lottieAnimationView = view?.findViewById<LottieAnimationView>(R.id.tv_clean)
                            if (lottieAnimationView != null) {
                                val observer = lottieAnimationView.viewTreeObserver
                                if (observer != null) {
                                    observer.removeOnPreDrawListener(this)
                                }
                            }
                            return true
                        }
                    })
                }
            }
        }
        // The permission card is shown here only when the title preference is off and the tip
        // switch is on. onResume then sets its visibility again from the number of missing
        // permissions, so that later check decides what stays on screen.
        if (!AppPreferences.isTitleEnabled(context) && PermissionTipSwitch.isEnabled()){
            requireView().findViewById<ConstraintLayout>(R.id.cl_permission).visibility = View.VISIBLE
        }
        // onMoreClick only posts a LiveBus event. Whatever subscribes to that key performs the
        // actual navigation.
        requireView().findViewById<View>(R.id.tv_more).setOnClickListener {
            onMoreClick()
        }

        // These five views share the fragment's onClick, which dispatches on the view id.
        requireView().findViewById<View>(R.id.img_me).setOnClickListener(this)
        requireView().findViewById<View>(R.id.tv_me).setOnClickListener(this)
        requireView().findViewById<View>(R.id.iv_native_boost).setOnClickListener(this)
        requireView().findViewById<View>(R.id.iv_deep_clean).setOnClickListener(this)
        requireView().findViewById<View>(R.id.iv_auto_clean).setOnClickListener(this)
        // Keeps the VIP description in step with the LiveData. onResume also writes this text from
        // the static VipDialogViewModel.hasVip flag, and whichever runs last decides what is
        // shown.
        vipViewModel?.vipLiveData?.observe(viewLifecycleOwner) { vip ->
            updateVipDesc(vip)
        }

        // Runs the same permission flow as requestPermissionsAndLoad, but it neither reads nor
        // raises the stored request count.
        requireView().findViewById<TextView>(R.id.tv_test1).setOnClickListener {
            val requester = PermissionRequester(this)
            // onNext arrives once per permission, and each granted result starts a rubbish scan.
            // onComplete starts the clean scan after all results are in. An error reaches only the
            // empty onError, so no scan starts in that case.
            requester.requestEach(*permissions).subscribe(object : Observer<PermissionResult> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(result: PermissionResult) {
                    refreshScanRubbish(result)
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    startCleanScan()
                }
            })
        }
    }

    private fun initData() {
        homeViewModel = obtainHomeViewModel()
        // Every observer is bound to viewLifecycleOwner. Updates stop when the view is destroyed,
        // and a recreated view receives the latest value again.
        homeViewModel?.getTopScanData()?.observe(viewLifecycleOwner) { data ->
            updateScanState(data)
        }
        homeViewModel?.getMiddleFeatures()?.observe(viewLifecycleOwner) { data ->
            updateMiddleFeatures(
                data
            )
        }
        homeViewModel?.getToolsItems()?.observe(viewLifecycleOwner) { data -> updateTools(data) }
        // Each emission of a non-empty commodity list opens the VIP dialog for the list's first
        // item. An empty or null list does nothing.
        vipViewModel?.commodityLiveData?.observe(viewLifecycleOwner) { vipItems ->
            onCommodityLoaded(
                vipItems
            )
        }
    }

    private fun initMiddleFeature() {
        val recycleView = requireView().findViewById<RecyclerView>(R.id.rv_feature)
        // Three columns, so the item at position 2 (which onResume rebinds) is the last cell of
        // the first row.
        recycleView.layoutManager = GridLayoutManager(context, 3)
        // middleFeatures is handed to the adapter at creation, and later data replaces it through
        // setNewData in updateMiddleFeatures.
        middleAdapter = object : BaseQuickAdapter<HomeMiddleFeatureItem, BaseViewHolder>(R.layout.item_new_home_middle_feature, middleFeatures) {
            override fun convert(helper: BaseViewHolder, item: HomeMiddleFeatureItem?) {
                helper.setText(R.id.tv_title, item?.title)
            }
        }
        view?.findViewById<RecyclerView>(R.id.rv_feature)?.adapter = middleAdapter
        // The adapter position is passed on unchanged and used as an index into middleFeatures.
        middleAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view: View?, position: Int -> onMiddleFeatureClick(adapter, view, position) }
    }

    private fun initBottomTools() {
        // Passing toolsItems by reference lets updateTools refill the list and then call
        // notifyDataSetChanged.
        toolsAdapter = object : BaseQuickAdapter<HomeToolsItem, BaseViewHolder>(R.layout.new_item_home_tools, toolsItems) {
            override fun convert(helper: BaseViewHolder, item: HomeToolsItem?) {
                helper.setText(R.id.tv_title, item?.title)
            }
        }
        view?.findViewById<RecyclerView>(R.id.rv_bottom_feature)?.layoutManager = LinearLayoutManager(context)
        view?.findViewById<RecyclerView>(R.id.rv_bottom_feature)?.adapter = toolsAdapter
        // Adds a right-hand gap to every row of the vertical tools list. See RVWidgetDivider.
        view?.findViewById<RecyclerView>(R.id.rv_bottom_feature)?.addItemDecoration(RVWidgetDivider())
        toolsAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position -> onToolItemClick(adapter, view, position) }
    }

    /**
     * Gives every child a right inset of cpt_6dp, with zero on the other sides. When the fragment
     * has no context, the inset is 0.
     */
    inner class RVWidgetDivider : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            parent.getChildAdapterPosition(view)
            parent.adapter
            val context: Context? = this@HomePageFragment.context
            val resources = context?.resources
            // getDimension returns pixels, which are truncated. For example, 6dp on a density-3
            // screen gives 18.0, stored as 18.
            val defaultDividerHeight = if (context == null || resources == null) 0 else resources.getDimension(R.dimen.cpt_6dp).toInt()

            outRect.set(0, 0, defaultDividerHeight, 0)
        }
    }

    /**
     * Redraws the scan card for data.state. State 1 splits the size text and shows the
     * btn_clean_scaning background. State 2 shows the size pair and the btn_clean_one_key_scan
     * button. Any other value shows the completed card and hides the size texts.
     */
    private fun updateScanState(data: HomeTopScanData) {
        // This is true only when earlier data exists and its state differs. The first data in
        // state 1 or 2 therefore does not restart the header animation, while the default branch
        // forces a restart.
        var scanStateChanged = scanData != null && data.state != scanData?.state

        when (data.state) {
            1 -> {
                // Splits the size text into number and unit. For example, if getNumberPart returns
                // "12.5" for "12.5MB", the title shows "12.5" and the replace leaves "MB" for the
                // tip. replace removes every occurrence of the number text.
                val fileSize = SizeTextParser.getNumberPart(data.fileSizeText)
                view?.findViewById<TextView>(R.id.tv_clean_title)?.text = fileSize
                view?.findViewById<TextView>(R.id.tv_clean_title_tip)?.text = data.fileSizeText.replace(fileSize, "")
                view?.findViewById<TextView>( R.id.tv_clean_title)?.visibility = View.VISIBLE
                view?.findViewById<TextView>( R.id.tv_clean_title_tip)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>( R.id.tv_cleawn_complete)?.visibility = View.GONE
                view?.findViewById<TextView>( R.id.tv_cleaning_app)?.text = StringDecoder.decode("")
                view?.findViewById<TextView>( R.id.tv_clean_text)?.text = StringDecoder.decode("")
                view?.findViewById<LottieAnimationView>( R.id.lottie_view)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.tv_cleaning_app)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>( R.id.tv_cleawn_complete)?.visibility = View.GONE
                // The lookup type differs from the LottieAnimationView used for the same id
                // elsewhere. It still resolves, because LottieAnimationView extends
                // AppCompatImageView.
                view?.findViewById<AppCompatImageView>( R.id.tv_clean)?.setBackgroundResource(R.drawable.btn_clean_scaning)
                view?.findViewById<LinearLayout>(R.id.llTitle)?.setBackgroundColor(Color.argb( 0,  255, 255, 255));
                // Each state installs its own tint listener. States 1 and the default fade the
                // title in blue, and state 2 fades it in orange.
                view?.findViewById<NestedScrollView>(R.id.scrollView)
                        ?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                            updateTitleAlphaBlue(v, scrollX, scrollY, oldScrollX, oldScrollY)
                        })
            }

            2 -> {
                // fileSizeUnit is read as a number-and-unit pair. When it is null, the title texts
                // keep whatever they showed before.
                if (data.fileSizeUnit != null) {
                    view?.findViewById<TextView>( R.id.tv_clean_title)?.text = data.fileSizeUnit?.first
                    view?.findViewById<TextView>( R.id.tv_clean_title_tip)?.text = data.fileSizeUnit?.second
                }
                view?.findViewById<TextView>( R.id.tv_clean_title_tip)?.visibility = View.VISIBLE
                view?.findViewById<TextView>( R.id.tv_cleaning_app)?.text = StringDecoder.decode("")

                val clean = view?.findViewById<LottieAnimationView>( R.id.tv_clean)
                // Stops any button animation before loading this state's gradient drawable into
                // the button.
                clean?.apply {
                    cancelAnimation()
                    DrawableLoader.load(
                        this.context,
                        this,
                        R.drawable.corners_100_gradient_fffe1c30_ffff9158
                    )
                }
                view?.findViewById<TextView>( R.id.tv_cleaning_app)?.visibility = View.VISIBLE
                view?.findViewById<LottieAnimationView>( R.id.tv_clean)?.visibility = View.VISIBLE
                view?.findViewById<ConstraintLayout>( R.id.tv_cleawn_complete)?.visibility = View.GONE
                view?.findViewById<AppCompatImageView>( R.id.tv_clean)?.setBackgroundResource(R.drawable.btn_clean_one_key_scan)
                if (isVipUser){
                    vipChecked = true
                    LiveBus.post(
                            StringDecoder.decode("")
                            , Boolean::class.java, true)
                } else if (!vipChecked) {
                    // playScanAnimation shows the clean guide only while its stored flag is still
                    // true, and it clears that flag. The guide therefore appears once per stored
                    // preferences.
                    playScanAnimation()
                }

                view?.findViewById<LinearLayout>(R.id.llTitle)?.setBackgroundColor(Color.argb(  0, 255, 255, 255));
                view?.findViewById<NestedScrollView>(R.id.scrollView)
                    ?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        updateTitleAlphaOrange(v, scrollX, scrollY, oldScrollX, oldScrollY)
                    })
            }

            else -> {
                // Every state other than 1 and 2 lands here, including 3, which startCleanScan
                // treats as a finished scan. This branch also hides the clean guide.
                view?.findViewById<LottieAnimationView>( R.id.lottie_view)?.visibility = View.VISIBLE
                view?.findViewById<ImageView>( R.id.lottie_view_bg_blue)?.alpha = 1f
                view?.findViewById<TextView>( R.id.tv_clean_title)?.visibility = View.GONE
                view?.findViewById<TextView>( R.id.tv_clean_title_tip)?.visibility = View.GONE
                view?.findViewById<TextView>( R.id.tv_cleaning_app)?.visibility = View.GONE
                view?.findViewById<LottieAnimationView>( R.id.tv_clean)?.visibility = View.VISIBLE
                hideCleanGuide()
                view?.findViewById<LottieAnimationView>( R.id.tv_clean)?.apply {
                    DrawableLoader.load(
                        this.context,
                        this,
                        R.drawable.corners_100_gradient_ff1470ff_ff3de5ff
                    )
                }
                view?.findViewById<TextView>( R.id.tv_clean_text)?.text = StringDecoder.decode("")
                view?.findViewById<ConstraintLayout>( R.id.tv_cleawn_complete)?.visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.llTitle)?.setBackgroundColor(Color.argb( 0,  255, 255, 255));
                view?.findViewById<NestedScrollView>(R.id.scrollView)
                    ?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                        updateTitleAlphaBlue(v, scrollX, scrollY, oldScrollX, oldScrollY)
                    })
                // Forces the animation swap below even when this state was already drawn, or when
                // no earlier data exists.
                scanStateChanged = true
            }
        }
        // On a change, the header animation is cancelled, replaced by the one for the new state
        // and played from the start.
        if (scanStateChanged) {

            view?.findViewById<LottieAnimationView>( R.id.lottie_view)?.cancelAnimation()
            val lottieView = view?.findViewById<LottieAnimationView>( R.id.lottie_view)
            lottieView?.setAnimation(
                when (data.state) {
                    1 -> StringDecoder.decode("")
                    2 -> StringDecoder.decode("")
                    else -> StringDecoder.decode("")
                }
            )
            lottieView?.playAnimation()
        }
        // Stored last, so the next call compares against this data.
        scanData = data
    }


    /**
     * Shows and plays the looping clean guide only while the stored boolean (default true) is set,
     * then writes false. Later calls therefore skip it.
     */
    private fun playScanAnimation() {
        if (AppPreferences.readBoolean(context, StringDecoder.decode(""), true)) {
            // The id is looked up as an ImageView here and as a LottieAnimationView below. Both
            // resolve the same view.
            view?.findViewById<ImageView>( R.id.lottie_view_clean)?.visibility = View.VISIBLE
            view?.findViewById<LottieAnimationView>( R.id.lottie_view_clean)?.playAnimation()
            view?.findViewById<LottieAnimationView>( R.id.lottie_view_clean)?.setOnClickListener {
                onLottieCleanClick()
            }
            // After each run, the guide waits 1000 ms and replays only if it is still visible.
            // Making it GONE, as hideCleanGuide and onLottieCleanClick do, ends the loop.
            view?.findViewById<LottieAnimationView>( R.id.lottie_view_clean)?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    ThreadHelper.runOnUiDelayed(Runnable {
                        val cleanAnimation = view?.findViewById<LottieAnimationView>( R.id.lottie_view_clean)
                        if (cleanAnimation != null && cleanAnimation.visibility == View.VISIBLE) {
                            view?.findViewById<LottieAnimationView>( R.id.lottie_view_clean)?.playAnimation()
                        }
                    }, 1000L)
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            AppPreferences.writeBoolean(context, StringDecoder.decode(""), false)
        }
    }

    /**
     * Clears and refills the shared list, then redraws every row. A null input leaves the list
     * empty.
     */
    private fun updateTools(toolsItems: List<HomeToolsItem>?) {
        this.toolsItems?.clear()
        if (toolsItems != null) {
            this.toolsItems?.addAll(toolsItems)
        }
        toolsAdapter?.notifyDataSetChanged()
    }

    /**
     * setNewData gives the adapter the incoming list, while middleFeatures receives the same items
     * so that click lookups by position match the grid.
     */
    private fun updateMiddleFeatures(middleFeatureItems: List<HomeMiddleFeatureItem>?) {
        middleFeatures.clear()
        if (middleFeatureItems != null) {
            middleFeatures.addAll(middleFeatureItems)
            middleAdapter?.setNewData(middleFeatureItems)
        }
    }

    /**
     * Only the first commodity is used, and any further ones are ignored.
     */
    private fun onCommodityLoaded(commodities: List<CommodityBean>?) {
        if (commodities != null && commodities.size > 0) {
            openVipDialog(commodities[0])
        }
    }

    private fun openVipDialog(bean: CommodityBean) {
        // A setting is stored before the dialog activity starts.
        AppSettings.setStringKeyA(StringDecoder.decode(""))
        VipDialogActivity.start(context, bean)
    }

    override fun onProgressChanged(progress: Int) {
    }

    override fun onFinished() {
    }

    /**
     * Cancelling and hiding the guide also makes the pending 1000 ms replay check in
     * playScanAnimation skip the replay.
     */
    private fun hideCleanGuide() {
        val lottieAnimationView = view?.findViewById<LottieAnimationView>(R.id.lottie_view_clean)
        lottieAnimationView?.apply {
            cancelAnimation()
            visibility = View.GONE
        }
    }

    private val isVipUser: Boolean
        private get() {
            return false
        }

    /**
     * Each access calls ViewModelProvider(this).get. That returns one fragment-scoped instance,
     * created on first use and reused afterwards.
     */
    private val vipViewModel: VipDialogViewModel?
        get() = ViewModelProvider(this).get(VipDialogViewModel::class.java)

    private fun obtainHomeViewModel(): HomePageViewModel {
        return ViewModelProvider(this).get(HomePageViewModel::class.java)
    }

    /**
     * When the VIP LiveData is true, the loading view is attached to the activity and the boost
     * runs on it. Nothing happens if the fragment has no activity. Otherwise the VIP web page
     * opens at the WebHost base URL plus the configured VIP path.
     */
    private fun showDeepCleanOrVip() {
        var isVip = vipViewModel?.vipLiveData?.value == true
        if (isVip) {
            activity?.let {
                requireView().findViewById<NewDeepCleanView>(R.id.loading).attach(
                    it, it, it
                )
                NativeBoostUtil.startBoost(
                    it,
                    StringDecoder.decode(""),
                    requireView().findViewById<NewDeepCleanView>(R.id.loading)
                )
            }
        } else if (vipViewModel?.vipLiveData?.value != true) {
            PageRouter.openWebPage(
                WebHost.getBaseUrl() + ConfigManager.getInstance().getConfig().getVipPath(),
                "",
                true,
                false,
                false,
                true
            )
        }
    }

    /**
     * Request code 10000 is the one requestUsageStatsPermission uses. Whether access was granted
     * is read from UsageAccessHelper, not from resultCode. A grant records a funnel event and sets
     * bool B, which turns later requestUsageStatsPermission calls into no-ops.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10000 && UsageAccessHelper.isGranted(context)) {
            FunnelTracker.track(
                StringDecoder.decode("")
                , StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
            AppSettings.setBoolKeyB(true)
        }
    }

    @Override
    override fun onClick(view: View) {
        when (view.id) {
            // Clean taps never start a scan directly. requestPermissionsAndLoad decides whether to
            // prompt for permissions first.
            R.id.view_click_clean, R.id.tv_clean -> requestPermissionsAndLoad()
            R.id.img_me, R.id.tv_me -> {
                // The page-track event is sent only when bool D is set. Navigation to the route
                // happens either way.
                if (AppSettings.getBoolKeyD()) {
                    PageTracker.trackEvent(StringDecoder.decode(""))
                }
                ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            }
            R.id.fl_permission_desc, R.id.lottie_view_permission_warn -> {
                StatReporter.reportSingle(StringDecoder.decode(""))
                ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            }
            // The three VIP tools check the static VipDialogViewModel.hasVip flag. For native
            // boost, VIP opens the result activity with mode 2, and non-VIP opens the VIP web page
            // directly.
            R.id.iv_native_boost -> {
                StatReporter.logAndSend(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                if (VipDialogViewModel.hasVip) {
                    context?.let { AutoFuncationResultActivity.start(it, 2) }
                } else {
                    PageRouter.openWebPage(
                        WebHost.getBaseUrl() + ConfigManager.getInstance().getConfig().getVipPath(),
                        "",
                        true,
                        false,
                        false,
                        true
                    )
                }
            }
            R.id.iv_deep_clean -> {
                StatReporter.logAndSend(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                // When hasVip is false, showDeepCleanOrVip decides again from the VIP LiveData. If
                // that LiveData is true, the boost runs instead of the web page.
                if (VipDialogViewModel.hasVip) {
                    context?.let { DeepCleanScanActivity.start(it) }
                } else {
                    showDeepCleanOrVip()
                }
            }
            R.id.iv_auto_clean -> {
                StatReporter.logAndSend(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))
                if (VipDialogViewModel.hasVip) {
                    // Auto clean opens the same result activity as native boost, but with mode 1.
                    context?.let { AutoFuncationResultActivity.start(it, 1) }
                } else {
                    showDeepCleanOrVip()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        PageTracker.trackPageShow(StringDecoder.decode(""))
        PageTracker.trackPageView(StringDecoder.decode(""))
        // Skipped on the first resume. The observers registered in initData already receive the
        // initial data.
        if (!firstResume) {
            homeViewModel?.refreshData()
        }
        firstResume = false
        // The permission card's visibility follows the count of missing permissions each time the
        // screen resumes, replacing the choice made in initView.
        if (PermissionHelper.getMissingCount(context) == 0) {
            view?.findViewById<ConstraintLayout>(R.id.cl_permission)?.visibility = View.GONE
        } else {
            view?.findViewById<ConstraintLayout>(R.id.cl_permission)?.visibility = View.VISIBLE
        }
        // The used-storage percentage drives both the progress bar and its label. For example, 63
        // shows a bar at 63 and a label ending in "63%".
        val processValue = StorageUsage.getUsedPercent()
        requireView().findViewById<ProgressBar>(R.id.process_bar).progress = processValue
        requireView().findViewById<TextView>(R.id.tv_progress_desc).text = StringDecoder.decode("") + processValue + "%"
        // Must run after the UI refresh above, because it may return early or show a popup over
        // the screen.
        handleLaunchPath()
        // Rebinds the third grid cell so its view is redrawn on every resume.
        middleAdapter?.notifyItemChanged(2)
        if (VipDialogViewModel.hasVip) {
            requireView().findViewById<TextView>(R.id.tv_vip_funcation_desc).text = StringDecoder.decode("")
        } else {
            requireView().findViewById<TextView>(R.id.tv_vip_funcation_desc).text = StringDecoder.decode("")
        }
        // A true VIP value schedules the auto-clean alarms, and refreshVipInfo below asks the
        // model to reload that value.
        vipViewModel?.vipLiveData?.observe(viewLifecycleOwner) { enable ->
            onVipStateChanged(enable)
        }
        vipViewModel?.refreshVipInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the popup manager that handleLaunchPath shows from.
        HomePopupManager.release()
    }

    /**
     * 跳转至本地真实扫描显示页
     */
    private fun startCleanScan() {
        // Marks the header animation as playing again until its delayed task clears the flag.
        animationPlaying = true
        if (firstShow) {
            firstShow = false
            AppPreferences.writeString(context, StringDecoder.decode(""), StringDecoder.decode(""))
        } else {
            AppPreferences.writeString(context, StringDecoder.decode(""), StringDecoder.decode(""))
        }
        beforeScan()

        // Only a last drawn state of 3 restarts the scan in place with the header and button
        // animations. Any other state, or no data yet, opens the clean page instead.
        val isScanCompleted = scanData != null && scanData!!.state == 3
        if (isScanCompleted) {
            view?.findViewById<ImageView>( R.id.lottie_view_bg_blue)?.alpha = 1f
            homeViewModel?.startScan()
            view?.findViewById<LottieAnimationView>( R.id.lottie_view)?.visibility = View.VISIBLE
            view?.findViewById<LottieAnimationView>( R.id.tv_clean).apply {
                this?.visibility = View.VISIBLE
                this?.setAnimation(StringDecoder.decode(""))
                this?.playAnimation()
            }
        } else {
            PageRouter.openCleanPage(context, "")
        }
    }

    private fun beforeScan() {
    }

    private fun handleReservedTool() {
    }

    private fun onMoreClick() {
        LiveBus.post(
                StringDecoder.decode("")
                , Boolean::class.java, true)
    }

    private fun onMiddleFeatureClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int,
    ) {
        // position indexes middleFeatures directly, so the list must match the grid's current
        // data.
        PageTracker.trackClick(StringDecoder.decode(""), middleFeatures[position].toString(), "")
        val uri = middleFeatures[position].routerPath
        // One route is diverted to the deep clean or VIP flow, and no navigation happens for it.
        if (uri == StringDecoder.decode("")) {
            StatReporter.reportWithParams(StringDecoder.decode(""), null, null)
            showDeepCleanOrVip()
            return
        }
        // A matching title navigates with one string extra and two boolean extras, then returns.
        // The preference writes below therefore run only after a plain navigation.
        if (middleFeatures[position].title?.toString() == StringDecoder.decode("")) {
            ARouter.getInstance()
                    .build(Uri.parse(uri))
                    .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                    .withBoolean(StringDecoder.decode(""), true)
                    .withBoolean(StringDecoder.decode(""), true).navigation()
            return
        } else {
            ARouter.getInstance().build(Uri.parse(uri)).navigation()
        }

        // At most one preference is written, chosen by which marker the route contains first.
        if (uri.contains(StringDecoder.decode(""))) {
            AppPreferences.writeString(
                    context, StringDecoder.decode(""), StringDecoder.decode("")
            )
        } else if (uri.contains(StringDecoder.decode(""))) {
            AppPreferences.writeString(
                    context, StringDecoder.decode(""), StringDecoder.decode("")
            )
        }
    }

    private fun onToolItemClick(
            adapter: BaseQuickAdapter<*, *>?,
            view: View?,
            position: Int,
    ) {
        // Reads from the list shared with toolsAdapter. The first three positions navigate
        // straight to the item's route, and later positions are handled by title.
        val item = toolsItems?.get(position);
        if (position == 0 || position == 1 || position == 2) {
            ARouter.getInstance().build(item?.routerUri).navigation()
        } else {
            // The null-safe String?.equals with ignoreCase set to false compares case-sensitively.
            // A null title matches none of these non-null texts.
            if (item?.title.equals(StringDecoder.decode(""), false)) {
                handleReservedTool()
            } else if (item?.title.equals(StringDecoder.decode(""), false)) {
                requestUsageStatsPermission()
            } else if (item?.title?.toString() == StringDecoder.decode("")) {
                ARouter.getInstance().build(item?.routerUri)
                        .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                        .withBoolean(StringDecoder.decode(""), true)
                        .withBoolean(StringDecoder.decode(""), true).navigation()
            }
        }
    }

    /**
     * The stored count limits how often the permission prompt appears. With count 0 the user is
     * prompted, and completing the prompt stores 1. On the next tap, if the probed class exists,
     * the scan starts without a prompt. Without that class, prompts continue until the count
     * reaches 3.
     */
    private fun requestPermissionsAndLoad() {
        val count = AppSettings.getPermissionRequestCount()
        if (count >= 3) {
            startCleanScan()
            return
        }
        if (isClassAvailable() && count >= 1) {
            startCleanScan()
            return
        }
        val requester = PermissionRequester(this)
        requester.requestEach(*permissions).subscribe(object : Observer<PermissionResult> {
            override fun onSubscribe(d: Disposable) {}
            override fun onNext(result: PermissionResult) {
                refreshScanRubbish(result)
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {
                startCleanScan()
                // The count is raised only in onComplete, so a flow that ends in onError does not
                // count as an attempt.
                AppSettings.setPermissionRequestCount(count + 1)
            }
        })
    }

    private fun onVipStateChanged(enable: Boolean) {
        // Only a true value schedules alarms. A false value leaves any existing alarms untouched.
        if (enable) {
            scheduleAutoCleanAlarms()
        }
    }

    /**
     * Shares tv_vip_funcation_desc with onResume. This method is driven by the LiveData, while
     * onResume reads the static hasVip flag.
     */
    fun updateVipDesc(enable: Boolean) {
        if (enable) {
            requireView().findViewById<TextView>(R.id.tv_vip_funcation_desc).text = StringDecoder.decode("")
        } else {
            requireView().findViewById<TextView>(R.id.tv_vip_funcation_desc).text = StringDecoder.decode("")
        }

    }

    private fun isClassAvailable(): Boolean {
        return try {
            // Class.forName throws when the class cannot be loaded. The catch turns that into
            // false, which lets requestPermissionsAndLoad skip the prompt after the first attempt.
            Class.forName(StringDecoder.decode("")) != null
        } catch (e: Exception) {
            false
        }
    }

    private fun requestUsageStatsPermission() {
        // Bool B is set in onActivityResult once usage access is granted. After that, a tap on
        // this tool no longer opens the access request.
        if (!AppSettings.getBoolKeyB()) {
            StatReporter.logAndSend(
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""))
            UsageAccessHelper.request(activity, 10000)
        }
    }

    private fun refreshScanRubbish(result: PermissionResult) {
        // Only granted results start a scan. Denied ones leave the card text as it is.
        if (result.granted) {
            // The size callback is moved to the UI thread before it touches views. view? turns the
            // update into a no-op if the view is gone by then.
            CleanEngine.scanRubbish(CommonApp.getInstance().getAppContext(), { bytes, _ ->
                ThreadHelper.runOnUi {
                    if (bytes != null) {
                        // SizeFormatter returns a pair of number text and unit text, which fill
                        // the title and the tip.
                        val data = SizeFormatter.format(bytes)
                        view?.findViewById<TextView>(R.id.tv_clean_title)?.text = data.first
                        view?.findViewById<TextView>(R.id.tv_clean_title_tip)?.text = data.second
                    }
                }
            }, null)
        }
    }

    /**
     * Header alpha follows scroll distance one-to-one until it reaches 255, then holds fully
     * opaque. For example, scrollY 100 gives alpha 100 (about 39%) of the blue 9, 182, 254.
     */
    private fun onTitleScrollBlue(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
    ) {
        if (scrollY < 255) {
            requireView().findViewById<LinearLayout>(R.id.llTitle).setBackgroundColor(Color.argb(scrollY, 9, 182, 254));
        } else {
            requireView().findViewById<LinearLayout>(R.id.llTitle).setBackgroundColor(Color.argb(  255, 9, 182, 254));
        }
    }

    /**
     * Uses the same formula as onTitleScrollBlue, but through view?, so it does nothing once the
     * view is gone. updateScanState installs it for state 1 and the default state.
     */
    private fun updateTitleAlphaBlue(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int,
    ) {
        if (scrollY < 255) {
            view?.findViewById<LinearLayout>(R.id.llTitle)
                ?.setBackgroundColor(Color.argb(scrollY, 9, 182, 254));
        } else {
            view?.findViewById<LinearLayout>(R.id.llTitle)
                ?.setBackgroundColor(Color.argb(255, 9, 182, 254));
        }
    }

    /**
     * The orange 255, 126, 64 variant is installed for state 2. For example, scrollY 300 is past
     * 255, so the title is fully opaque.
     */
    private fun updateTitleAlphaOrange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int,
    ) {
        if (scrollY < 255) {
            view?.findViewById<LinearLayout>(R.id.llTitle)?.setBackgroundColor(Color.argb(scrollY, 255, 126, 64));
        } else {
            view?.findViewById<LinearLayout>(R.id.llTitle)?.setBackgroundColor(Color.argb(  255, 255, 126, 64));
        }
    }

    private fun onLottieCleanClick() {
        // performClick runs the button's listener, which reaches onClick and then
        // requestPermissionsAndLoad. The guide is hidden afterwards, which also ends its replay
        // loop.
        view?.findViewById<LottieAnimationView>(R.id.tv_clean)?.performClick()
        view?.findViewById<LottieAnimationView>( R.id.lottie_view_clean)?.cancelAnimation()
        view?.findViewById<LottieAnimationView>( R.id.lottie_view_clean)?.visibility = View.GONE
    }

    private fun scheduleAutoCleanAlarms() {
        // Sets two independent alarms. Both are measured from the last usage-clean time in
        // getLongKeyH2, one with a 15-minute window and one with a 30-minute window.
        val now = System.currentTimeMillis()
        val settings = AppSettings.instance
        val lastUsageCleanTime = settings.getLongKeyH2()
        // For example, a last clean 5 minutes ago gives 900000 + last − now = 600000 ms, so the
        // first alarm is passed a remaining duration of 10 minutes. A stored time of 0 makes the
        // difference larger than the window, so this branch is not taken.
        if (now - lastUsageCleanTime < 15 * 60 * 1000) {
            AutoCleanManager.setAlarm(
                    StringDecoder.decode(""),
                    15 * 60 * 1000 + lastUsageCleanTime - System.currentTimeMillis()
            )
        } else {
            // Outside the window, a non-zero J3 value supplies the hour and minute for an absolute
            // time from computeNextTriggerTime. If J3 is 0, a non-zero last time plus 15 minutes
            // is used instead. If both are 0, no first alarm is set.
            val usageTimerEnabled = settings.getLongKeyJ3()
            if (usageTimerEnabled != 0L) {
                AutoCleanManager.setAlarm(
                        StringDecoder.decode(""),
                        computeNextTriggerTime(usageTimerEnabled)
                )
            } else if (usageTimerEnabled == 0L && lastUsageCleanTime != 0L) {
                AutoCleanManager.setAlarm(
                        StringDecoder.decode(""),
                        computeNextTriggerTime(lastUsageCleanTime + 15 * 60 * 1000)
                )
            }
        }
        // Same shape as the block above, but with a 30-minute window. For example, a last clean 10
        // minutes ago passes 1200000 ms. Outside the window, getLongKeyL supplies the fallback
        // hour and minute.
        if (System.currentTimeMillis() - lastUsageCleanTime < 30 * 60 * 1000) {
            AutoCleanManager.setAlarm(
                    StringDecoder.decode(""),
                    30 * 60 * 1000L + lastUsageCleanTime - System.currentTimeMillis()
            )
        } else {
            val powerTimerEnabled = settings.getLongKeyL()

            if (powerTimerEnabled != 0L) {
                AutoCleanManager.setAlarm(
                        StringDecoder.decode(""),
                        computeNextTriggerTime(powerTimerEnabled)
                )
            } else if (powerTimerEnabled == 0L && lastUsageCleanTime != 0L) {
                AutoCleanManager.setAlarm(
                        StringDecoder.decode(""),
                        computeNextTriggerTime(lastUsageCleanTime + 30 * 60 * 1000)
                )
            }
        }
    }

    // Next moment (today, or tomorrow if already past) with the hour and minute of the given time
    private fun computeNextTriggerTime(hourMinutes: Long): Long {
        // Seconds and milliseconds keep the current moment's values, and only the hour and minute
        // are replaced.
        val next = Calendar.getInstance()
        next.timeInMillis = System.currentTimeMillis()
        val time = Date()
        time.time = hourMinutes
        next[Calendar.HOUR_OF_DAY] = TimeFormatUtils.getHour(time)
        next[Calendar.MINUTE] = TimeFormatUtils.getMinute(time)
        var today = next.timeInMillis
        // For example, at 18:00 with an input time of 07:30, today's 07:30 has already passed, so
        // 86400000 ms are added and the result is tomorrow at 07:30.
        if (System.currentTimeMillis() > next.timeInMillis) {
            today += DateUtils.DAY_IN_MILLIS
        }
        return today
    }

    private fun handleLaunchPath() {
        StringDecoder.decode("") + path
        // A path equal to the marker is consumed and ends this call. pendingPermissionCheck stays
        // true, so a later resume can still show the popup.
        if (!TextUtils.isEmpty(path) && path == StringDecoder.decode("")) {
            path = null
            return
        }
        // While a popup is already showing, nothing new is shown and the gate stays armed for the
        // next resume.
        if (PopupState.getInstance().isShowing()) {
            LogUtils.logInfo(StringDecoder.decode(""))
            return
        }
        if (pendingPermissionCheck) {
            pendingPermissionCheck = false
            HomePopupManager.show(activity)
        }
    }

    override fun onStop() {
        super.onStop()
        // Re-arms the one-shot popup gate, so the next time the screen becomes visible,
        // handleLaunchPath can show the home popup again.
        pendingPermissionCheck = true
    }
}
