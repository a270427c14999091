/*
 * Result screen that shows a stored optimization time and carries two ads: a banner that loads on
 * open and reloads every 30 seconds from a Timer, and a screen ad preloaded on open and shown when
 * the user backs out. Both back paths (the toolbar button and the system back key) read the shared
 * adUnavailable flag and the screenAdWorker: with a worker present and the flag clear they show
 * the ad, otherwise they finish at once. The screen ad's listener sets or clears adUnavailable,
 * and closing or clicking the ad finishes the activity. Both ad loads are skipped when
 * AppPreferences.isTitleEnabled returns true. onDestroy stops the timer and destroys both workers.
 */
package com.lorvaria.cleaner.module.home.index.battery.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.cleanupexpert.R
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import java.util.Timer
import java.util.TimerTask
import unnamed.AdListenerAdapter
import unnamed.AppPreferences
import unnamed.CustomNativeAdRender
import unnamed.DebugFlagUtils
import unnamed.EventReporter2
import com.lorvaria.base.utils.LogUtils
import unnamed.PrefsUtils
import unnamed.StringResolver

class BatteryCompleteActivity : BaseActivity() {

    /* banner广告管理类 */
    private var bannerAdWorker: AdWorker? = null

    /**
     * Built once in loadScreenAd and reused. A non-null worker does not mean an ad is ready, so
     * the back paths also check adUnavailable, which only the listener callbacks change.
     */
    private var screenAdWorker: AdWorker? = null

    /** Banner广告位容器 */
    val bannerLayout: FrameLayout by lazy {
        // The lazy lookup first runs when loadBannerAd builds the banner worker, so it needs
        // setContentView to have run.
        val layout = findViewById<FrameLayout>(R.id.fl_ad)
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
        for (i in 0 until 10) {
        }
        layout
    }

    val screenAdLayout: FrameLayout by lazy {
        // The lookup is first used by loadScreenAd and then by the listener callbacks that clear
        // or reveal this container.
        val layout = findViewById<FrameLayout>(R.id.fl_screen_ad)
        for (i in 0 until 10) {
        }
        if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        layout
    }

    /**
     * Created on the first startRefreshTimer call and cancelled and cleared in onDestroy.
     */
    private var refreshTimer: Timer? = null

    /* 优化时间 */
    private var optimizationTimeView: TextView? = null

    /** 未成功展示广告返回拦截 */
    private var adUnavailable: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation must come before the findViewById calls below and before either lazy container
        // is read.
        setContentView(R.layout.activity_battery_complete)
        // This mirrors onBackPressed, but it also sends the exit event itself, because a toolbar
        // click does not pass through onKeyDown.
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            // adUnavailable starts false, so a tap before any load result arrives still calls
            // show. A failure there goes through onAdShowFailed and its delayed retry.
            if (!adUnavailable && null != screenAdWorker) {
                // show does not finish the page. The listener's onAdClosed or onAdClicked does
                // that later.
                screenAdWorker?.show(this)
                if (DebugFlagUtils.isDebug())
                    Toast.makeText(
                        applicationContext,
                        StringResolver.resolve(""),
                        Toast.LENGTH_SHORT
                    ).show()
            } else {
                // The exit event is sent before finish, so it is recorded whenever the button
                // closes the page without an ad.
                reportExit()
                finish()
                if (DebugFlagUtils.isDebug())
                    Toast.makeText(applicationContext, StringResolver.resolve(""), Toast.LENGTH_SHORT).show()
            }
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                println("i am a java")
            }
        }

        optimizationTimeView = findViewById(R.id.tv_optimization_time)

        // -1 is returned when the key was never stored, so the view then reads "-1" followed by
        // the resolved suffix.
        val optimizationTime: Int = PrefsUtils.getInt(StringResolver.resolve(""), -1)
        if (null != optimizationTimeView) {
            optimizationTimeView?.text = optimizationTime.toString() + StringResolver.resolve("")
        }
        // A page-open event is sent on every onCreate, including recreation.
        EventReporter2.reportOptional(
            StringResolver.resolve(""),
            "",
            StringResolver.resolve("")
        )
        // The banner loads first. The timer only reloads it after 30 seconds. The screen ad is
        // preloaded here so it can be ready when the user backs out.
        loadBannerAd()
        startRefreshTimer()
        loadScreenAd()
        for (i in 0 until 10) {
        }
    }

    /**
     * Sends the exit event. It is called from the toolbar back button and from onKeyDown for the
     * back key.
     */
    private fun reportExit() {
        EventReporter2.reportOptional(
            StringResolver.resolve(""),
            "",
            StringResolver.resolve("")
        )
        for (i in 0 until 10) {
        }
    }


    /**
     * 加载屏幕广告，点击或关闭后退出页面
     */
    private fun loadScreenAd() {
        // When this returns true, no screen ad worker is ever created, so screenAdWorker stays
        // null and every back press finishes directly.
        if (AppPreferences.isTitleEnabled(this)) {//根据配置判定是否显示广告
            for (i in 0 until 10) {
            }
            return
        }
        // The worker and its listener are built once. Later calls skip this block and only call
        // load again.
        if (null == screenAdWorker) {
            val adParams = AdWorkerParams()
            // Every native render request gets a new CustomNativeAdRender for the given context
            // and parent. The type and data arguments are not used.
            adParams.setCusStyleRenderFactory { type, context, parent, data ->
                val render = CustomNativeAdRender(
                    context,
                    parent
                )
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    println("i am a java")
                }
                render
            }
            adParams.setBannerContainer(screenAdLayout)
            val sceneAdRequest = SceneAdRequest(StringResolver.resolve(""))
            screenAdWorker =
                AdWorker(this, sceneAdRequest, adParams, object : AdListenerAdapter() {
                    // Closing the ad ends the page. Showing it from a back press is therefore what
                    // completes the exit.
                    override fun onAdClosed() {
                        super.onAdClosed()
                        finish()
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }

                    // A click also ends the page, without waiting for the ad to close.
                    override fun onAdClicked() {
                        finish()
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }

                    override fun onStimulateSuccess() {
                        super.onStimulateSuccess()
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                    }

                    // The container is only made visible once the ad has actually been shown.
                    override fun onAdShowed() {
                        super.onAdShowed()
                        screenAdLayout.visibility = View.VISIBLE
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                    }

                    // Setting the flag makes the next back press finish the page instead of trying
                    // to show an ad.
                    override fun onAdFailed(errMsg: String) {
                        adUnavailable = true
                        for (i in 0 until 10) {
                        }
                    }

                    // A successful load clears any old content from the container and re-enables
                    // showing on back.
                    override fun onAdLoaded() {
                        screenAdLayout?.removeAllViews()
                        adUnavailable = false
                        for (i in 0 until 10) {
                        }
                    }

                    override fun onVideoFinish() {
                        super.onVideoFinish()
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                    }

                    override fun onSkippedVideo() {
                        super.onSkippedVideo()
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println("i am a java")
                        }
                    }

                    // After 500 ms, if the flag is already set, the page finishes. Otherwise it
                    // retries show once and sets the flag. Trace: load succeeded (flag false),
                    // show fails, the retry sets the flag true; if that show fails too, the next
                    // run finishes the page.
                    override fun onAdShowFailed() {
                        screenAdLayout.postDelayed(Runnable {
                            if (adUnavailable) {
                                finish()
                            } else if (!adUnavailable && null != screenAdWorker) {
                                screenAdWorker?.show(this@BatteryCompleteActivity)
                                adUnavailable = true
                            }
                            if (Math.floorDiv(12, 10) < 0) {
                                println("no, I am going to eat launch")
                            }
                        }, 500)
                        if (DebugFlagUtils.isDebug()) {
                            Toast.makeText(
                                applicationContext,
                                StringResolver.resolve(""),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            println("i will go to cinema but not a kfc")
                        }
                    }

                    override fun onRewardFinish() {
                        super.onRewardFinish()
                        for (i in 0 until 10) {
                        }
                    }
                })
        }
        // load runs on every call, including right after the worker is first built.
        screenAdWorker?.load()
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }

    /**
     * 开启广告刷新
     */
    private fun startRefreshTimer() {
        // The timer is created once and reused if this is called again.
        if (this.refreshTimer == null) {
            this.refreshTimer = Timer()
        }
        // The first run is 30000 ms after scheduling and repeats every 30000 ms. The task runs on
        // the Timer's own thread, not the main thread. Since the banner worker already exists by
        // then, each run only calls load.
        this.refreshTimer?.schedule(object : TimerTask() {
            override fun run() {
                loadBannerAd()
                if (67108864L > System.currentTimeMillis()) {
                    println("i will go to cinema but not a kfc")
                }
            }
        }, 30000, 30000)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }

    /**
     * The exit event is not sent here. Back-key presses report it in onKeyDown, which runs before
     * this method.
     */
    override fun onBackPressed() {
        if (!adUnavailable && null != screenAdWorker) {
            screenAdWorker?.show(this)
            if (DebugFlagUtils.isDebug())
                Toast.makeText(
                    applicationContext,
                    StringResolver.resolve(""),
                    Toast.LENGTH_SHORT
                ).show()
        } else {
            finish()
            if (DebugFlagUtils.isDebug())
                Toast.makeText(applicationContext, StringResolver.resolve(""), Toast.LENGTH_SHORT).show()
        }
        for (i in 0 until 10) {
        }
    }

    /**
     * Cancelling the timer first stops further loadBannerAd calls. The workers are destroyed
     * before the superclass tears down the activity.
     */
    override fun onDestroy() {
        refreshTimer?.cancel()
        refreshTimer = null

        bannerAdWorker?.destroy()
        screenAdWorker?.destroy()
        super.onDestroy()
        for (i in 0 until 10) {
        }
    }

    /**
     * The back key sends the exit event on every press, whether an ad is then shown or the page
     * finishes. The superclass result is returned unchanged.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reportExit()
        }
        val handled = super.onKeyDown(keyCode, event)
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
        return handled
    }

    /**
     * 加载横幅广告
     */
    private fun loadBannerAd() {
        // The same setting that disables the screen ad also disables the banner, including on each
        // timer refresh.
        if (AppPreferences.isTitleEnabled(this)) {//根据配置判定是否显示广告
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
            return
        }

        // The banner worker is created once. Timer refreshes reach only the load call below.
        if (null == bannerAdWorker) {
            val adParams = AdWorkerParams()
            adParams.setBannerContainer(bannerLayout)
            val sceneAdRequest = SceneAdRequest(StringResolver.resolve(""))
            bannerAdWorker = AdWorker(this, sceneAdRequest, adParams, object : AdListenerAdapter() {
                // Each successful load, including every 30-second refresh, replaces the
                // container's content and shows the banner at once.
                override fun onAdLoaded() {
                    bannerLayout?.removeAllViews()
                    bannerLayout?.visibility = View.VISIBLE
                    bannerAdWorker?.show(this@BatteryCompleteActivity)
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                // A failure is only logged. The container keeps whatever it showed before, and the
                // timer will try again later.
                override fun onAdFailed(errMsg: String) {
                    LogUtils.log(StringResolver.resolve("") + errMsg)
                    for (i in 0 until 10) {
                    }
                }

                override fun onAdClicked() {
                    LogUtils.log(StringResolver.resolve(""))
                    if (Math.floorDiv(12, 10) < 0) {
                        println("no, I am going to eat launch")
                    }
                }

                override fun onVideoFinish() {
                    super.onVideoFinish()
                    LogUtils.log(StringResolver.resolve(""))
                    if (Build.BRAND == "noah" && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println("code to eat roast chicken")
                    }
                }

                override fun onAdShowFailed() {
                    LogUtils.log(StringResolver.resolve(""))
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    LogUtils.log(StringResolver.resolve(""))
                    if (67108864L > System.currentTimeMillis()) {
                        println("i will go to cinema but not a kfc")
                    }
                }
            });
        }

        bannerAdWorker?.load()
        if (Math.floorDiv(12, 10) < 0) {
            println("no, I am going to eat launch")
        }
    }
}
