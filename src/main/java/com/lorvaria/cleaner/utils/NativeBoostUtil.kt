package com.lorvaria.cleaner.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import com.lorvaria.base.database.Boost
import com.lorvaria.base.database.CleanerDao
import com.lorvaria.cleaner.activity.AutoFuncationResultActivity
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo
import com.lorvaria.cleaner.module.home.boost.strategy.AboveAndroidNRunningStrategy
import com.lorvaria.cleaner.module.home.boost.strategy.BelowAndroidNRunningStrategy
import com.lorvaria.cleaner.module.home.newfunction.funcion.newdeep.view.NewDeepCleanView
import com.lorvaria.cleaner.view.AdContainerView
import com.xm.ark.adcore.core.AdWorker
import com.xm.ark.adcore.core.AdWorkerParams
import com.xm.ark.base.common.ad.SceneAdRequest
import unnamed.SimpleAdListener

/** The phone boost: lists the running apps, frees their memory and keeps the day's boost record. */
object NativeBoostUtil {

    /** The running apps, listed by the strategy for this Android version. */
    @JvmStatic
    fun scan(context: Context): ArrayList<BoostAppInfo> {
        val strategy = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            AboveAndroidNRunningStrategy(context)
        } else {
            BelowAndroidNRunningStrategy(context)
        }
        return strategy.scan(0, null) ?: ArrayList()
    }

    /** Stops [apps]' background processes and records the share of the phone's memory freed; gives back the bytes freed. */
    @JvmStatic
    fun boost(context: Context, apps: List<BoostAppInfo>): Long {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var freed = 0L
        for (app in apps) {
            activityManager.killBackgroundProcesses(app.packageName)
            freed += app.memorySize
        }
        val memory = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memory)
        if (freed > 0 && memory.totalMem > 0) {
            val percentage = freed * 100.0 / memory.totalMem
            CleanerDao(context).boostDao().insert(Boost(CleanerDao.day(System.currentTimeMillis()), percentage))
        }
        return freed
    }

    /** The boost the home tab starts (its [view] already attached by the caller), then the boost results. */
    @JvmStatic
    fun startBoost(activity: Activity, source: String, view: NewDeepCleanView?) {
        boost(activity, scan(activity))
        AutoFuncationResultActivity.start(activity, 2)
    }

    /** The VIP page's free try: a reward ad in [container]; once it is watched through, one boost and its results. */
    @JvmStatic
    fun showAd(activity: Activity, source: String, container: AdContainerView) {
        val params = AdWorkerParams()
        params.bannerContainer = container
        var rewarded = false
        lateinit var worker: AdWorker
        worker = AdWorker(activity, SceneAdRequest(source), params, object : SimpleAdListener() {
            override fun onAdLoaded() {
                worker.show(activity)
            }

            override fun onRewardFinish() {
                rewarded = true
            }

            override fun onAdClosed() {
                worker.destroy()
                if (rewarded) startBoost(activity, source, null)
            }
        })
        worker.load()
    }
}
