/*
 * Plays a first ad as soon as it loads and, once that ad is shown, starts a countdown of 9 while a
 * second ad loads alongside it. The second ad is shown by whichever comes last: its own load
 * callback or the end of the countdown. The two flags countdownEnded and plaqueLoaded are the
 * shared state that decides which callback shows it. Load errors, ad errors and dismissal of the
 * first ad all go through navigateAway, which marks completion, reports, routes onward and
 * finishes this activity.
 */
package com.lorvaria.home.newuser.ad

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.lorvaria.base.utils.CountDownTimer
import com.lorvaria.home.databinding.DialogPacketLoadingBinding
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AccountActions
import unnamed.AdWorkerFactory
import unnamed.RedPacketEligibility
import unnamed.DeviceUtils
import unnamed.RedPacketRepository
import unnamed.NewUserEvents
import unnamed.ChannelFilter
import unnamed.sj

/**
 * Shows an ad, then an interstitial once it has loaded and a short countdown has ended.
 */
@Route(path = "/app/NewPacketAdLoading")
class PacketLoadingDialog : AbstractActivity<DialogPacketLoadingBinding>() {

    private var adWorker: AdWorker? = null
    private var viewModel: AdLoadingViewModel? = null
    private var timerWorker: AdWorker? = null
    /**
     * Set by the countdown's end callback and read by the second ad's load callback.
     */
    private var countdownEnded = false
    private var plaqueLoaded = false
    private var timerJob: Job? = null
    private val scope = MainScope()
    private var logger = RedPacketRepository()

    override fun createViewBinding(inflater: LayoutInflater): DialogPacketLoadingBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): DialogPacketLoadingBinding {
        return DialogPacketLoadingBinding.inflate(inflater)
    }

    override fun initView() {
        viewModel = obtainViewModel(this, AdLoadingViewModel::class.java)

        // The first ad shows itself from its load callback, and only its onAdShow starts the
        // countdown, so the countdown never starts unless this ad is actually displayed.
        adWorker = AdWorkerFactory.create(
            activity = this,
            slotId = sj.o000OOo(""),
            callback = { adWorker?.show(this) },
            onAdLoadError = { navigateAway() },
            onAdError = { _: String -> navigateAway() },
            onAdShow = {
                if (!ChannelFilter.isFiltered(DeviceUtils.getActivityChannel())) {
                    NewUserEvents.reportAdShow()
                }
                viewModel?.onAdLoadedWithCallback(adWorker?.getAdInfo(), sj.o000OOo(""))
                startPlaqueTimer()
            },
            onAdClose = {
                if (!ChannelFilter.isFiltered(DeviceUtils.getActivityChannel())) {
                    NewUserEvents.reportFinish()
                }
            },
            onAdDismissed = { navigateAway() }
        )

        adWorker?.load()

        // The second ad starts loading at the same time as the first, so it may already be ready
        // when the countdown ends.
        loadTimerPlaque()
    }

    fun loadTimerPlaque() {
        // Both flags are reset before a new worker is created, so a repeated call starts the
        // handoff afresh.
        plaqueLoaded = false
        countdownEnded = false
        timerWorker = AdWorkerFactory.create(
            activity = ActivityUtils.getTopActivity(),
            slotId = sj.o000OOo(""),
            callback = {
                // Loaded: show it right away if the countdown has already ended
                if (countdownEnded) {
                    sj.o000OOo("")
                    timerWorker?.show(ActivityUtils.getTopActivity())
                }
                plaqueLoaded = true
            },
            onAdShow = { sj.o000OOo("") }
        )
        timerWorker?.load()
    }

    private fun startPlaqueTimer() {
        scope.launch {
            timerJob = CountDownTimer.countDown(9, this, { second: Int -> sj.o000OOo("") + second }) {
                // Countdown ended: show the interstitial if it has already loaded
                if (plaqueLoaded) {
                    sj.o000OOo("")
                    timerWorker?.show(ActivityUtils.getTopActivity())
                }
                sj.o000OOo("")
                // Set only after the check above, mirroring the load callback: if the ad loads at
                // step 3, it is shown here when the countdown ends; if it loads after the
                // countdown has ended, its load callback sees true and shows it.
                countdownEnded = true
            }
        }
    }

    fun navigateAway() {
        // Runs on every exit path, including a failed load, so completion is marked even when no
        // ad was seen.
        RedPacketEligibility.markDone(true)
        if (!ChannelFilter.isFiltered(DeviceUtils.getActivityChannel())) {
            NewUserEvents.reportFinish()
        }
        logger.report(0, viewModel?.currentEcpm()!!, 0)
        AccountActions.reportEvent(sj.o000OOo(""), "")
        ARouter.getInstance().build(sj.o000OOo("")).navigation()
        // Navigation is started before finish, so the next screen is launched before this activity
        // closes.
        finish()
    }

    override fun releaseResources() {
    }
}
