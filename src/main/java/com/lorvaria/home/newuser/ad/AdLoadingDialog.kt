/*
 * Shows a full-screen loading page that loads a rewarded video ad while a progress bar fills, then
 * carries out the follow-up action chosen by actionType. initData starts the video load and a
 * 10-second progress timer together. The first to finish calls routeByType, and the routed flag
 * lets that run only once: ad completion, error, close, or the timer running out. Once the video
 * shows, the fallback timer is cancelled and, for one ad id, an interstitial ("plaque") is
 * coordinated through the adFinished and plaqueReady flags. The sign result from the view model
 * drives the final navigation for the login-check action.
 */
package com.lorvaria.home.newuser.ad

import android.app.Activity
import android.os.CountDownTimer
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityAdLoadingBinding
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.base.activity.AbstractActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AccountActions
import unnamed.AdWorkerFactory
import unnamed.NewUserEvents
import com.blankj.utilcode.util.CleanUtils
import unnamed.EventTracker
import unnamed.FeatureSwitch
import unnamed.StatusBarHelper
import unnamed.StringResolver

@Route(path = "/app/NewPeoPleAdLoading")
class AdLoadingDialog: AbstractActivity<ActivityAdLoadingBinding>() {

    /**
     * Picks the icons shown and the branch taken in routeByType; a value matching no constant just
     * closes the page.
     */
    @Autowired
    @JvmField
    var actionType = ""
    @Autowired
    @JvmField
    var extraParam = ""
    @Autowired
    @JvmField
    var adId = StringResolver.resolve("")
    @Autowired
    @JvmField
    var sourceKey = ""
    @Autowired
    @JvmField
    var sourceName = ""

    /**
     * Job of the plaque timer launched in startPlaqueTimer.
     */
    private var countdownJob: Job? = null

    /**
     * The view model gets icons and page source before the ad is requested; the 10000 ms /
     * 100-step timer is the fallback that routes onward if the ad never reports back.
     */
    override fun initData() {
        viewModel.updateIcons(actionType)
        viewModel.setPageSource(sourceName)
        loadVideoAd()
        startCountdown(10000, 100)
        // Runs after loadVideoAd, so it compares the already filtered adId; only for the matching
        // id is the interstitial preloaded to be ready when the plaque timer ends.
        if (adId == StringResolver.resolve("")) {
            loadTimerPlaque()
        }
    }

    private var videoAdWorker: AdWorker? = null

    /**
     * Main-thread scope used only for the plaque timer coroutine.
     */
    private val coroutineScope = MainScope()

    private val viewModel: AdLoadingViewModel by viewModels()

    private var plaqueAdWorker: AdWorker? = null

    /**
     * Plays the exit animation with no enter animation for the page beneath.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_new_packet_exit)
    }

    /**
     * An earlier timer is cancelled first so two timers never advance the same progress field.
     * With 10000 ms and 100 steps the tick interval is 100 ms; maxProgress of zero would throw on
     * the division.
     */
    private fun startCountdown(countdownDuration: Long, maxProgress: Int) {
        if (isDestroyed) return
        cancelCountdown() // 取消之前的定时器
        val intervalMs = countdownDuration / maxProgress
        progressCountDownTimer =
            ProgressCountDownTimer(countdownDuration, intervalMs, this, maxProgress)
        progressCountDownTimer?.start()
    }

    private fun cancelCountdown() {
        progressCountDownTimer?.cancel()
        progressCountDownTimer = null
    }


    private var progressCountDownTimer: CountDownTimer? = null
    /**
     * Set when the video shows; until then taps on the popup area are ignored.
     */
    private var finishOnAdClose = false
    /**
     * Lets routeByType act once even though the timer end, completion, error and close callbacks
     * all call it.
     */
    private var routed = false

    fun setFinishOnAdClose(finishOnAdClose: Boolean) {
        this.finishOnAdClose = finishOnAdClose
    }

    /**
     * Holds the activity so each tick can reach its private progress and binding, which a nested
     * class may do in Kotlin.
     */
    private class ProgressCountDownTimer(
        countdownDuration: Long,
        intervalMs: Long,
        private val dialog: AdLoadingDialog, private val maxProgress: Int
    ) : CountDownTimer(countdownDuration, intervalMs) {

        override fun onFinish() {
            dialog.routeByType()  // 倒计时结束后执行跳转逻辑
        }

        /**
         * Progress starts at 10 and grows by one per tick, clamped at maxProgress, so with 100 it
         * reaches the cap after 90 ticks and stays there. Ticks after destruction are skipped so a
         * dead view is not touched.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (!dialog.isDestroyed) {
                // 根据实际百分比更新进度条
                dialog.progress = dialog.progress + 1
                if (dialog.progress > maxProgress) {
                    dialog.progress = maxProgress
                }

                dialog.binding.adProcess.progress = dialog.progress // 更新进度条
            }

        }
    }


    override fun createViewBinding(inflater: LayoutInflater): ActivityAdLoadingBinding {
        return ActivityAdLoadingBinding.inflate(inflater)
    }

    fun loadVideoAd() {

        // adId is replaced before the worker is built, so every later comparison and logEvent use
        // the filtered id.
        adId = viewModel.filterAdType(adId)

        // The load callback shows the video at once; completion, error and close all lead to
        // routeByType.
        videoAdWorker = AdWorkerFactory.create(this, adId, callback = {
            videoAdWorker?.show(this)
        }, onVideoComplete = {
            viewModel.reportAd()
            routeByType()
        }, onAdError = {
            println(StringResolver.resolve(""))
            routeByType()
        }, onAdShow = {
            setFinishOnAdClose(true)
            viewModel.onAdLoadedWithCallback(videoAdWorker?.getAdInfo(), adId)
            if (adId == StringResolver.resolve("")) {
                // The plaque timer starts only when the video actually shows, so the interstitial
                // is timed from the video rather than from the loading bar.
                startPlaqueTimer()
            }
            cancelCountdown()
            if (actionType == StringResolver.resolve("")) {
                // Show events go out only when the view model allows; actionType decides which of
                // the two is sent.
                if (viewModel.isNotBlocked()) {
                    NewUserEvents.reportAdShow()
                }
            } else {
                if (viewModel.isNotBlocked()) {
                    NewUserEvents.reportOtherAdShow()
                }
            }
        }, onAdExpose = {
            if (adId == StringResolver.resolve("")) {
                EventTracker.trackEvent(StringResolver.resolve(""), "")
            }

        }, onAdClick = {
            if (viewModel.isNotBlocked()) {
                NewUserEvents.reportAdAction()
            }
        }, onReward = {
            if (viewModel.isNotBlocked()) {
                NewUserEvents.reportAdAction()
            }
        }, onAdClose = {
            println(StringResolver.resolve(""))
            routeByType()
        }
        )
        // Loading comes after the assignment because the callbacks read videoAdWorker.
        videoAdWorker?.load()
    }

    // 插屏广告已加载完成
    private var adFinished = false

    // 插屏计时已结束
    private var plaqueReady = false


    /**
     * Resets both flags and loads the interstitial on the current top activity. Whichever of load
     * completion and timer end comes second shows it. If the timer already set plaqueReady, the
     * load callback shows it at once; otherwise the load sets adFinished and the timer's onFinish
     * shows it.
     */
    fun loadTimerPlaque() {
        adFinished = false
        plaqueReady = false
        val topActivity: Activity = ActivityUtils.getTopActivity()
        plaqueAdWorker = AdWorkerFactory.create(topActivity, StringResolver.resolve(""),
            callback = {
                // 计时已结束时，插屏加载完成后直接展示
                if (plaqueReady) {
                    StringResolver.resolve("")
                    plaqueAdWorker?.show(ActivityUtils.getTopActivity())
                }
                adFinished = true
            }, onAdShow = {
                StringResolver.resolve("")
            }).apply { load() }
    }

    private fun startPlaqueTimer() {

        // onFinish sets plaqueReady so a load callback arriving later still shows the ad.
        coroutineScope.launch {
            countdownJob = com.lorvaria.base.utils.CountDownTimer.countDown(time = 9, scope = this, onTick = {
            }, onFinish = {
                if (adFinished) {
                    StringResolver.resolve("")
                    plaqueAdWorker?.show(ActivityUtils.getTopActivity())
                }
                StringResolver.resolve("")
                plaqueReady = true
            })
        }
    }
    /**
     * Starts at 10 so the bar is partly filled before the first tick.
     */
    private var progress = 10


    /**
     * Empty and without a super call, so back presses do nothing while the page is open.
     */
    override fun onBackPressed() {

    }

    /**
     * Stops the progress timer and releases both ad workers along with the page.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
        videoAdWorker?.destroy()
        plaqueAdWorker?.destroy()
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        // Tapping the popup closes the page only after the video has shown.
        binding.clPopupView.setOnClickListener{
            if (finishOnAdClose) {
                finish()
            }
        }

        viewModel.getMainIconLive().observeValue(this){
            binding.adProcessIvCash.setImageResource(it)
        }

        viewModel.getSubIconLive().observeValue(this){
            binding.adLoadingTvTips.setImageResource(it)
        }

        // Answers requestSign from the login-check branch: a non-null result navigates with its
        // sign count and amount, and in both cases the page closes.
        viewModel.getSignLive().observe(this, Observer {
            if (it != null) {
                ARouter.getInstance().build(StringResolver.resolve(""))
                        .withInt(StringResolver.resolve(""), it.signNum)
                        .withInt(StringResolver.resolve(""), it.signMoney)
                        .navigation()
            }

            finish()
        })

    }

    /**
     * Sends one action event and logs the ad id, then dispatches on actionType, with the first
     * matching branch of the when winning. Every branch finishes the page except login check,
     * which waits for the sign result observed in initView.
     */
    fun routeByType() {
        if (routed) return
        routed = true

        if (viewModel.isNotBlocked()) {
            NewUserEvents.reportAdAction()
        }
        viewModel.logEvent(adId)


        when (actionType) {
            TYPE_LOGIN_CHECK -> {
                viewModel.requestSign()
            }
            TYPE_ROUTE_PAGE -> {
                // Both routes get three string extras, the second being the current eCPM and the
                // third extraParam; only the target depends on the switch.
                if (FeatureSwitch.isEnabled()) {
                    StringResolver.resolve("")
                    ARouter.getInstance().build(StringResolver.resolve(""))
                            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
                            .withString(StringResolver.resolve(""), viewModel.currentEcpm())
                            .withString(StringResolver.resolve(""), extraParam)
                            .navigation()
                } else {
                    ARouter.getInstance().build(StringResolver.resolve(""))
                            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
                            .withString(StringResolver.resolve(""), viewModel.currentEcpm())
                            .withString(StringResolver.resolve(""), extraParam)
                            .navigation()
                }
                finish()
            }
            TYPE_TOAST_PLAIN -> {
                AccountActions.reportEvent(StringResolver.resolve(""), "")
                finish()

            }
            TYPE_TOAST_SHOW -> {
                // No ad info means the video never loaded, so a toast is added; both cases report
                // an event with a payload built from sourceKey.
                if (videoAdWorker?.getAdInfo() == null) {
                    AccountActions.reportEvent(StringResolver.resolve(""),
                    viewModel.buildPayload(sourceKey))
                    ToastUtils.showSingleToast(this, StringResolver.resolve(""))
                } else {
                    AccountActions.reportEvent(StringResolver.resolve(""),
                    viewModel.buildPayload(sourceKey))
                }
                finish()
            }
            TYPE_CACHE_CLEAR -> {
                // Clears the app's internal cache directory before closing.
                CleanUtils.cleanInternalCache()
                finish()
            }
            else -> finish()
        }
    }

    /**
     * Action type values are resolved once when the class loads and compared against actionType in
     * routeByType.
     */
    companion object {
        val TYPE_CACHE_CLEAR = StringResolver.resolve("")
        val TYPE_ROUTE_PAGE = StringResolver.resolve("")
        val TYPE_TOAST_SHOW = StringResolver.resolve("")
        val TYPE_TOAST_PLAIN = StringResolver.resolve("")
        val TYPE_LOGIN_CHECK = StringResolver.resolve("")
    }

}
