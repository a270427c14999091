/*
 * Builds a profile-style page: it inflates a layout, binds its views by id, wires click handlers,
 * then observes MineViewModel LiveData to fill the coin count, money text and widget badge. The
 * view model is asked to reload its data on resume, when the fragment becomes visible, and when an
 * observed account event matches a decoded key. Two AdWorkers live in fields: a flow ad that is
 * retried until it renders, and a plaque ad loaded each time showTipLive emits. View fields stay
 * null until onViewCreated runs, so initView and initData must come after the lookups.
 */
package com.lorvaria.home.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.cleaner.base.fragment.LazyAndroidXFragment
import com.lorvaria.home.R
import com.lorvaria.home.activity.AboutusActivity
import com.lorvaria.home.activity.SettingActivity
import com.lorvaria.home.activity.WidgetGuideActivity
import com.lorvaria.home.viewmodel.MineViewModel
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.support.functions.FunctionEntrance
import com.obraren.tool.utils.permission.PermissionGuideActivity
import unnamed.AdFactory
import unnamed.AppJsonBuilder
import unnamed.AppPreferences
import unnamed.DayStore
import unnamed.DeviceUtils
import unnamed.EventLogger
import unnamed.EventReporter3
import unnamed.SettingsHelper
import unnamed.StorageHelper
import unnamed.StringResolver
import unnamed.ToastHelper
import unnamed.ViewUtils
import unnamed.ViewUtils.setClickAction
import unnamed.WifiWidgetUpdater

class MineFrag : LazyAndroidXFragment() {
    private var widgetCoinLayout: LinearLayout? = null
    private var settingIcon: ImageView? = null
    private val viewModel by viewModels<MineViewModel>()
    private var withdrawLayout: ViewGroup? = null
    private var cashBeanNum: TextView? = null
    private var coinLayout: ViewGroup? = null
    private var aboutUsLayout: ViewGroup? = null
    private var feedbackLayout: ViewGroup? = null
    private var amountView: TextView? = null
    private var addWidgetLayout: ViewGroup? = null
    private var questionLayout: ViewGroup? = null
    private var flowAdLayout: ViewGroup? = null
    /**
     * Replaced on each loadPlaqueAd, nulled when the fragment is hidden, and destroyed in
     * onDestroy.
     */
    private var plaqueAdWorker: AdWorker? = null
    /**
     * Set true only by the flow ad's render-success callback and false on render failure, so
     * onResume and setUserVisibleHint keep calling loadFlowAd until a render succeeds.
     */
    private var flowAdShown = false
    private var flowAdWorker: AdWorker? = null
    private var closeChargeNotifyLayout: RelativeLayout? = null
    private var closeChargeNotifyIcon: ImageView? = null

    /**
     * Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
     * rebind on the next onViewCreated.
     */
    private fun initData() {
        viewModel.userInfoLive.observe(viewLifecycleOwner) { info ->
            cashBeanNum?.text = info.coin.toString()
        }
        viewModel.moneyLive.observe(viewLifecycleOwner) {
            amountView?.text = it
            // The widget refresh runs only while an activity is attached; a null activity just
            // skips it.
            activity?.let { a -> WifiWidgetUpdater.requestUpdate(a) }
        }
        viewModel.showTipLive.observe(viewLifecycleOwner) {
            loadPlaqueAd()
        }
        viewModel.rewardStatusLive.observe(viewLifecycleOwner) {
            // A reward status of true hides the coin badge; false shows it.
            widgetCoinLayout?.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Account events reach onAccountChanged only while the view lifecycle is active.
        EventLogger.observeEvent(StringResolver.decode(""), viewLifecycleOwner) { acc ->
            onAccountChanged(acc)
        }
    }

    private fun loadPlaqueAd() {
        // The onLoaded callback shows whatever worker the field holds when it fires, so if the
        // fragment was hidden first and the field was nulled, nothing is shown.
        val worker = AdFactory.createAdWorker(requireActivity(),
            StringResolver.decode(""),
            onLoaded = {
                plaqueAdWorker?.show(requireActivity())
            })
        worker.load()
        plaqueAdWorker = worker
    }

    /**
     * Opens feedback whatever the grant lists hold, and sets the day flag that lets
     * requestFeedback skip the permission guide on later taps.
     */
    private fun onFeedbackPermissionResult(
        isAllGranted: Boolean,
        grantedList: MutableList<String>?,
        deniedList: MutableList<String>?
    ) {
        FunctionEntrance.launchUserFeedBackActivity(requireActivity())
        DayStore.setFlag(StringResolver.decode(""), true)
    }

    /**
     * Empty account strings are ignored; a matching one triggers the same four loads as onResume,
     * without checkPopUpCount.
     */
    private fun onAccountChanged(acc: String) {
        if (TextUtils.isEmpty(acc)) return
        if (acc == StringResolver.decode("")) {
            viewModel.loadUserInfo()
            viewModel.loadCash()
            viewModel.loadPopUps()
            viewModel.loadRewardStatus()
        }
    }

    private fun initView() {
        // setClickAction is an extension on nullable views, so it is called before any null check.
        withdrawLayout.setClickAction {
            // Navigates with an int extra of 0 and a boolean extra of true.
            ARouter.getInstance().build(StringResolver.decode("")).withInt(StringResolver.decode(""), 0).withBoolean(StringResolver.decode(""), true).navigation()
        }
        settingIcon.setClickAction {
            requireContext().startActivity(Intent(requireContext(), SettingActivity::class.java))
        }
        coinLayout.setClickAction {
            SettingsHelper.saveBoolean(context, StringResolver.decode(""), true, StringResolver.decode(""))
        }
        aboutUsLayout.setClickAction {
            requireContext().startActivity(Intent(requireContext(), AboutusActivity::class.java))
        }
        feedbackLayout.setClickAction {
            requestFeedback()
        }
        questionLayout.setClickAction {
            ToastHelper.openWebPage(
                AppJsonBuilder.buildUrl(StringResolver.decode("")),
                getString(R.string.setting_question)
            )
        }
        addWidgetLayout.setClickAction {
            // A tap made while the fragment is detached is ignored.
            if (activity != null) {
                // Before the reward status has loaded, the extra is true; afterwards the current
                // status is passed, so a loaded false sends false.
                if (viewModel.rewardStatusLive.value == null) {
                    val intent = Intent(context, WidgetGuideActivity::class.java)
                    intent.putExtra(StringResolver.decode(""), true)
                    requireContext().startActivity(intent)
                } else {
                    val intent = Intent(context, WidgetGuideActivity::class.java)
                    intent.putExtra(
                        StringResolver.decode(""),
                        viewModel.rewardStatusLive.value!!
                    )
                    requireContext().startActivity(intent)
                }
            }
        }
        // The charge-notify row is shown only when both checks return false; otherwise it keeps
        // the visibility set in the layout.
        if (!AppPreferences.isTitleEnabled(context)&&!DeviceUtils.isRestricted()){
            closeChargeNotifyLayout?.visibility = View.VISIBLE
        }
        // Flips the stored flag, then redraws the icon from the new value and reports an event
        // whose last argument depends on the old value.
        closeChargeNotifyIcon?.setOnClickListener {
            val isOpen = StorageHelper.getBoolean(context,StringResolver.decode(""),false)
            StorageHelper.putBoolean(context,StringResolver.decode(""),!isOpen)
            updateLocationIcon()
            EventReporter3.report(
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(if (isOpen) "" else ""))
        }
    }

    private fun updateLocationIcon(){
        // A stored true picks the close drawable; a false or missing value picks the open one.
        // This runs only after a tap, so the first icon comes from the layout.
        val pairRes = if(StorageHelper.getBoolean(context,StringResolver.decode(""),false)) Pair(com.lorvaria.cleaner.R.drawable.icon_location_close, true) else Pair(com.lorvaria.cleaner.R.drawable.icon_location_open, false)
        val (res,isOpen) = pairRes
        closeChargeNotifyIcon?.setImageResource(res)
    }

    private fun loadFlowAd() {
        // The container is shown when the ad loads and hidden again if rendering fails.
        val worker = AdFactory.createAdWorker(requireActivity(),
            StringResolver.decode(""),
            flowLayout = flowAdLayout,
            onLoaded = {
                ViewUtils.show(flowAdLayout)
                flowAdWorker?.show(requireActivity())
            },
            onRenderFail = {
                ViewUtils.hide(flowAdLayout)
                flowAdShown = false
            },
            onRenderSuccess = {
                flowAdShown = true
            }
        )
        worker.load()
        flowAdWorker = worker
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    /**
     * The plaque worker may already be null here if the fragment was hidden.
     */
    override fun onDestroy() {
        super.onDestroy()
        flowAdWorker?.destroy()
        plaqueAdWorker?.destroy()
    }

    /**
     * Refreshes every view-model source and retries the flow ad if it has not rendered yet.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadUserInfo()
        viewModel.loadCash()
        viewModel.loadPopUps()
        viewModel.loadRewardStatus()
        viewModel.checkPopUpCount()
        if (!flowAdShown) {
            loadFlowAd()
        }
    }

    /**
     * The ids are looked up before initView and initData, which use these fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        withdrawLayout = view.findViewById(R.id.mine_layout_withdraw)
        settingIcon = view.findViewById(R.id.mine_iv_setting)
        coinLayout = view.findViewById(R.id.mine_layout_coin)
        amountView = view.findViewById(R.id.mine_tv_amount)
        flowAdLayout = view.findViewById(R.id.mine_layout_flow_ad)
        cashBeanNum = view.findViewById(R.id.mine_tv_cash_bean_num)
        aboutUsLayout = view.findViewById(R.id.mine_layout_about_us)
        questionLayout = view.findViewById(R.id.mine_layout_question)
        feedbackLayout = view.findViewById(R.id.mine_layout_feedback)
        addWidgetLayout = view.findViewById(R.id.mine_layout_add_widget)
        widgetCoinLayout = view.findViewById(R.id.ll_widget_coin)
        closeChargeNotifyLayout = view.findViewById(R.id.rl_close_charge_notify)
        closeChargeNotifyIcon = view.findViewById(R.id.iv_close_charge_notify)

        initView()
        initData()
    }

    /**
     * While the day flag is set, feedback opens directly; otherwise the permission guide runs
     * first and its callback sets the flag.
     */
    private fun requestFeedback() {
        if (DayStore.isFlagSet(StringResolver.decode(""))) {
            FunctionEntrance.launchUserFeedBackActivity(requireActivity())
        } else {
            PermissionGuideActivity.start(
                requireActivity(),
                resources.getString(R.string.write_permission_tips),
                { isAllGranted, grantedList, deniedList ->
                    onFeedbackPermissionResult(
                        isAllGranted,
                        grantedList,
                        deniedList
                    )
                }, StringResolver.decode(""))
        }
    }

    /**
     * Becoming visible refreshes only pop-up count, user info and cash, not pop-ups or reward
     * status. Becoming hidden destroys and drops the plaque worker, so a load still in flight
     * cannot show it through the field.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            viewModel.checkPopUpCount()
            viewModel.loadUserInfo()
            viewModel.loadCash()
            if (!flowAdShown) {
                loadFlowAd()
            }
        } else {
            plaqueAdWorker?.destroy()
            plaqueAdWorker = null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onLazyLoad() {
    }
}
