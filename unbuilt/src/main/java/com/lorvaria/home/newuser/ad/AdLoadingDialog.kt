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
import unnamed.AdLoader
import unnamed.AdReporter
import unnamed.CacheCleaner
import unnamed.EventTracker
import unnamed.FeatureSwitch
import unnamed.StatusBarHelper
import unnamed.StringResolver

@Route(path = "/app/NewPeoPleAdLoading")
class AdLoadingDialog: AbstractActivity<ActivityAdLoadingBinding>() {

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

    private var countdownJob: Job? = null

    override fun initData() {
        viewModel.setActionType(actionType)
        viewModel.setSourceName(sourceName)
        loadVideoAd()
        startCountdown(10000, 100)
        if (adId == StringResolver.resolve("")) {
            loadTimerPlaque()
        }
    }

    private var videoAdWorker: AdWorker? = null

    private val coroutineScope = MainScope()

    private val viewModel: AdLoadingViewModel by viewModels()

    private var plaqueAdWorker: AdWorker? = null

    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.activity_new_packet_exit)
    }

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
    private var finishOnAdClose = false

    fun setFinishOnAdClose(finishOnAdClose: Boolean) {
        this.finishOnAdClose = finishOnAdClose
    }

    private class ProgressCountDownTimer(
        countdownDuration: Long,
        intervalMs: Long,
        private val dialog: AdLoadingDialog, private val maxProgress: Int
    ) : CountDownTimer(countdownDuration, intervalMs) {

        override fun onFinish() {
            dialog.routeByType()  // 倒计时结束后执行跳转逻辑
        }

        override fun onTick(millisUntilFinished: Long) {
            if (!dialog.isDestroyed) {
                // 根据实际百分比更新进度条
                dialog.progress = dialog.progress + 1
                if (dialog.progress > maxProgress) {
                    dialog.progress = maxProgress
                }

                dialog.binding.progressBar.progress = dialog.progress // 更新进度条
            }

        }
    }


    override fun createBinding(inflater: LayoutInflater): ActivityAdLoadingBinding {
        return ActivityAdLoadingBinding.inflate(inflater)
    }

    fun loadVideoAd() {

        adId = viewModel.resolveAdId(adId)

        videoAdWorker = AdLoader.loadAd(this, adId, dismissCallback = {
            videoAdWorker?.show(this)
        }, finishCallback = {
            viewModel.handleVideoFinish()
            routeByType()
        }, errorCallback = {
            println(StringResolver.resolve(""))
            routeByType()
        }, closeCallback = {
            setFinishOnAdClose(true)
            viewModel.recordAdShow(videoAdWorker?.getAdInfo(), adId)
            if (adId == StringResolver.resolve("")) {
                startPlaqueTimer()
            }
            cancelCountdown()
            if (actionType == StringResolver.resolve("")) {
                if (viewModel.shouldReport()) {
                    AdReporter.reportAdShow()
                }
            } else {
                if (viewModel.shouldReport()) {
                    AdReporter.reportOtherAdShow()
                }
            }
        }, expose = {
            if (adId == StringResolver.resolve("")) {
                EventTracker.track(StringResolver.resolve(""))
            }

        }, click = {
            if (viewModel.shouldReport()) {
                AdReporter.reportAdAction()
            }
        }, reward = {
            if (viewModel.shouldReport()) {
                AdReporter.reportAdAction()
            }
        }, completeCallback = {
            println(StringResolver.resolve(""))
            routeByType()
        }
        )
        videoAdWorker?.load()
    }

    // 插屏广告已加载完成
    private var adFinished = false

    // 插屏计时已结束
    private var plaqueReady = false


    fun loadTimerPlaque() {
        adFinished = false
        plaqueReady = false
        val topActivity: Activity = ActivityUtils.getTopActivity()
        plaqueAdWorker = AdLoader.loadAd(topActivity, StringResolver.resolve(""),
            dismissCallback = {
                // 计时已结束时，插屏加载完成后直接展示
                if (plaqueReady) {
                    StringResolver.resolve("")
                    plaqueAdWorker?.show(ActivityUtils.getTopActivity())
                }
                adFinished = true
            }, closeCallback = {
                StringResolver.resolve("")
            }).apply { load() }
    }

    private fun startPlaqueTimer() {

        coroutineScope.launch {
            countdownJob = com.lorvaria.base.utils.CountDownTimer.start(timerTotalSec = 9, scope = this, onTick = {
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
    private var progress = 10


    override fun onBackPressed() {

    }

    override fun onDestroy() {
        super.onDestroy()
        cancelCountdown()
        videoAdWorker?.destroy()
        plaqueAdWorker?.destroy()
    }

    override fun initView() {
        StatusBarHelper.setStatusBarLight(this, false)
        binding.contentLayout.setOnClickListener{
            if (finishOnAdClose) {
                finish()
            }
        }

        viewModel.cashIconRes().observeValue(this){
            binding.cashIcon.setImageResource(it)
        }

        viewModel.tipsIconRes().observeValue(this){
            binding.tipsIcon.setImageResource(it)
        }

        viewModel.signResult().observe(this, Observer {
            if (it != null) {
                ARouter.getInstance().build(StringResolver.resolve(""))
                        .withInt(StringResolver.resolve(""), it.signNum)
                        .withInt(StringResolver.resolve(""), it.signMoney)
                        .navigation()
            }

            finish()
        })

    }

    fun routeByType() {

        if (viewModel.shouldReport()) {
            AdReporter.reportAdAction()
        }
        viewModel.reportAdEnd(adId)


        when (actionType) {
            TYPE_LOGIN_CHECK -> {
                viewModel.requestSign()
            }
            TYPE_ROUTE_PAGE -> {
                if (FeatureSwitch.isEnabled()) {
                    StringResolver.resolve("")
                    ARouter.getInstance().build(StringResolver.resolve(""))
                            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
                            .withString(StringResolver.resolve(""), viewModel.getRouteParam())
                            .withString(StringResolver.resolve(""), extraParam)
                            .navigation()
                } else {
                    ARouter.getInstance().build(StringResolver.resolve(""))
                            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
                            .withString(StringResolver.resolve(""), viewModel.getRouteParam())
                            .withString(StringResolver.resolve(""), extraParam)
                            .navigation()
                }
                finish()
            }
            TYPE_TOAST_PLAIN -> {
                AccountActions.perform(StringResolver.resolve(""), "")
                finish()

            }
            TYPE_TOAST_SHOW -> {
                if (videoAdWorker?.getAdInfo() == null) {
                    AccountActions.perform(StringResolver.resolve(""),
                    viewModel.getRewardParam(sourceKey))
                    ToastUtils.showSingleToast(this, StringResolver.resolve(""))
                } else {
                    AccountActions.perform(StringResolver.resolve(""),
                    viewModel.getRewardParam(sourceKey))
                }
                finish()
            }
            TYPE_CACHE_CLEAR -> {
                CacheCleaner.clear()
                finish()
            }
            else -> finish()
        }
    }

    companion object {
        val TYPE_CACHE_CLEAR = StringResolver.resolve("")
        val TYPE_ROUTE_PAGE = StringResolver.resolve("")
        val TYPE_TOAST_SHOW = StringResolver.resolve("")
        val TYPE_TOAST_PLAIN = StringResolver.resolve("")
        val TYPE_LOGIN_CHECK = StringResolver.resolve("")
    }

}
