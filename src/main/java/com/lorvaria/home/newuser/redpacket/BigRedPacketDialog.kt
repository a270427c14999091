/*
 * Runs a full-screen new-user red packet page that preloads a banner, a rewarded video and a
 * plaque ad, then waits for a tap on the animation or for a five-tick countdown to end. Both paths
 * call showAd, which plays the video only after its load callback has set videoLoaded; if the
 * countdown ends with no video loaded, goToNextPage is called instead. Once the video shows, a
 * nine-tick plaque countdown starts, and the plaque ad appears when both that countdown and the
 * plaque load have finished. Each exit goes through goToNextPage, which records completion,
 * reports, routes onward and finishes the page.
 */
package com.lorvaria.home.newuser.redpacket

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.lorvaria.base.utils.CountDownTimer
import com.lorvaria.home.R
import com.lorvaria.home.databinding.DialogBigRedPacketBinding
import com.lorvaria.home.newuser.ad.AdLoadingViewModel
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AdHelper
import unnamed.ChannelFilter
import unnamed.DeviceUtils
import unnamed.RedPacketEligibility
import unnamed.EventTracker
import unnamed.NewUserEvents
import com.blankj.utilcode.util.SPUtils
import unnamed.RedPacketRepository
import unnamed.StringResolver

/**
 * The route path lets other code open this activity through ARouter by path rather than by class.
 */
@Route(path = "/newuser/Dialog/BigRedPacketDialog")
class BigRedPacketDialog : AbstractActivity<ViewBinding>() {

    /**
     * Set only once the video ad starts showing, so it can still be null when finish cancels it.
     */
    private var plaqueTimer: Job? = null
    @SuppressLint("")
    var redPacketTimer: Job? = null
        private set
    private var timerAdWorker: AdWorker? = null
    private var bannerAdWorker: AdWorker? = null
    private var adLoadingViewModel: AdLoadingViewModel? = null
    private var videoAdWorker: AdWorker? = null
    /**
     * The plaque ad is shown by whichever comes second, the countdown finish or the ad load
     * callback, and each one checks the other's flag.
     */
    private var plaqueTimerFinished: Boolean = false
    private var plaqueReady: Boolean = false
    private var redPacketHelper = RedPacketRepository()
    private val scope = MainScope()
    /**
     * Drops by one each tick, so after four ticks it is 1 and the loading layout animation plays
     * once.
     */
    private var redPacketCount = 5
    /**
     * if the red packet animation is played
     */
    private var animationShown = false

    /**
     * if the ad is loaded and ready to be viewed
     */
    private var videoLoaded = false

    /**
     * if the video ad is showing
     */
    private var adShowing = false

    /**
     * Cancelling both timers first keeps their callbacks from touching the binding or showing ads
     * after the page closes.
     */
    override fun finish() {
        redPacketTimer?.cancel()
        plaqueTimer?.cancel()
        super.finish()
    }

    override fun initView() {
        val binding = binding as DialogBigRedPacketBinding
        // The banner shows itself from its own load callback, so it appears as soon as it is
        // ready.
        bannerAdWorker = AdHelper.loadAd(
            this,
            StringResolver.resolve(""),
            binding.adContainer,
            adWorkerListener = {
                bannerAdWorker?.show(this)
            })
        bannerAdWorker?.load()

        // The video starts loading before the countdown, which gives videoLoaded the most time to
        // become true before onFinish checks it.
        loadVideoAd()

        binding.lottieAnimation.setOnClickListener {
            showAd()
        }

        startRedPacketTimer()
    }

    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): DialogBigRedPacketBinding {
        return DialogBigRedPacketBinding.inflate(inflater)
    }

    fun startRedPacketTimer() {
        // The countdown label changes only for nonzero tick values, so the last nonzero value
        // stays on screen. onFinish does nothing while the video is showing, because the video's
        // own listeners then handle navigation.
        redPacketTimer = CountDownTimer.countDown(
            5,
            MainScope(),
            onTick = {
                redPacketCount--

                if (!animationShown && redPacketCount < 2) {
                    (binding as DialogBigRedPacketBinding).loadingLayout.animation =
                        AnimationUtils.loadAnimation(this, R.anim.scale_big)
                    (binding as DialogBigRedPacketBinding).loadingLayout.visibility = View.VISIBLE
                    // Ensures the scale animation runs only once, even though the count keeps
                    // falling below 2.
                    animationShown = true
                }

                val tickText =
                    StringResolver.resolve("") + it + StringResolver.resolve("")
                if (it != 0) {
                    (binding as DialogBigRedPacketBinding).countDownText.text =
                        it.toString() + StringResolver.resolve("")
                }
            },
            onFinish = {
                if (!adShowing) {
                    // With no loaded video there is nothing to wait for, and back is disabled, so
                    // the page moves on.
                    if (!videoLoaded) {
                        goToNextPage()
                    } else {
                        showAd()
                    }
                }
                redPacketTimer?.cancel()
            })
    }

    fun loadVideoAd() {
        adLoadingViewModel =
            obtainViewModel(this, AdLoadingViewModel::class.java)
        // The load callback sets videoLoaded. The video callback always calls goToNextPage, while
        // the show-failed callback does so only if showAd had set adShowing.
        videoAdWorker = AdHelper.loadAd(
            this,
            StringResolver.resolve(""),
            adWorkerListener = {
                videoLoaded = true
            },
            adWorkerAdVideoListener = {
                goToNextPage()
            },
            adShowFailedListener = {
                if (adShowing) goToNextPage()
            },
            adWorkerAdShowListener = {
                if (!ChannelFilter.isFiltered(DeviceUtils.getActivityChannel())) {
                    // Reporting is skipped for channels the filter matches.
                    NewUserEvents.reportAdShow()
                }

                adLoadingViewModel?.onAdLoadedWithCallback(
                    videoAdWorker?.getAdInfo(),
                    StringResolver.resolve("")
                )

                startPlaqueTimer()
            },
            adWorkerAdSkipListener = {
                if (!ChannelFilter.isFiltered(DeviceUtils.getActivityChannel())) {
                    NewUserEvents.reportFinish()
                }
            },
            adWorkerAdPlayCompletedListener = {
            })
        videoAdWorker?.load()

        // The plaque ad is preloaded together with the video, so it is often ready when the plaque
        // countdown ends.
        loadPlaqueAd()
    }

    /**
     * preload the plaque ad
     * it is shown once it has loaded and the plaque timer has finished
     */
    fun loadPlaqueAd() {
        // Both flags are reset so that a new load cannot reuse the previous countdown or load
        // state.
        plaqueReady = false
        plaqueTimerFinished = false
        // The top activity is used because the plaque ad may be shown while another screen covers
        // this page.
        timerAdWorker = AdHelper.loadAd(
            ActivityUtils.getTopActivity(),
            StringResolver.resolve(""),
            adWorkerListener = {
                if(plaqueTimerFinished){//if timer is reached
                    StringResolver.resolve("")
                    timerAdWorker?.show(ActivityUtils.getTopActivity())
                }
                plaqueReady = true
            },
            adWorkerAdShowListener = {
                StringResolver.resolve("")
            }
        ).apply { load() }
    }

    /**
     * start the timer for plaque ad
     */
    private fun startPlaqueTimer() {
        // plaqueTimer is assigned inside the launched coroutine, so it stays null until that
        // coroutine runs.
        scope.launch {
            plaqueTimer = CountDownTimer.countDown(
                9,
                this,
                onTick = {
                    StringResolver.resolve("") + it
                },
                onFinish = {
                    if(plaqueReady){
                        StringResolver.resolve("")
                        timerAdWorker?.show(
                            ActivityUtils.getTopActivity()
                        )
                    }
                    StringResolver.resolve("")
                    plaqueTimerFinished = true
                })

        }
    }

    fun showAd() {
        // Ignores repeated taps, or the countdown ending, while the video is already showing.
        if(adShowing) return
        if (!videoLoaded) {
            ToastUtils.showShort(StringResolver.resolve(""), StringResolver.resolve(""))
            return
        }
        // Set before show, so the countdown's onFinish and the show-failed listener know that the
        // video was requested.
        adShowing = true
        EventTracker.trackEvent(StringResolver.resolve(""), "")
        videoAdWorker?.show(this)
    }

    /**
     * navigate to the next page
     */
    fun goToNextPage() {
        // Records the red packet step as done before any reporting or navigation happens.
        RedPacketEligibility.markDone(true)
        if (!ChannelFilter.isFiltered(DeviceUtils.getActivityChannel())) {
            NewUserEvents.reportFinish()
        }

        // Passes the eCPM taken from the view model that the video's show callback fed with ad
        // info.
        redPacketHelper.report(
            0,
            adLoadingViewModel?.currentEcpm()!!,
            0
        )

        SPUtils.getInstance().put(
            StringResolver.resolve(""),
            ""
        )
        ARouter.getInstance().build(StringResolver.resolve("")).navigation()
        // Goes through the overridden finish, so both timers are cancelled.
        finish()

    }

    override fun initData() {
    }

    /**
     * Back presses are swallowed, so the page can only be left through goToNextPage.
     */
    override fun onBackPressed() {
        /**
         * do nothing
         * back button is disabled
         */
    }

}
