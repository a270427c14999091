/*
 * Builds a notification RemoteViews with shortcut buttons, two function slots and a weather block,
 * and keeps it current. The init block binds each click target to a PendingIntent for the
 * account's login activity, fills in the content, starts a background HandlerThread and registers
 * a broadcast receiver. Ten seconds later the background looper calls run, which posts refreshAll
 * to the main looper. refreshAll rechecks settings and junk and power staleness, may ask
 * NewNotificationManager to refresh, and queues the next tick. release stops that loop and its
 * thread.
 */
package com.lorvaria.cleaner.view.notification

import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews

import com.blankj.utilcode.util.RomUtils
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.data.AddressBean
import com.lorvaria.cleaner.data.WeatherBean
import com.lorvaria.cleaner.utils.CommonSettingConfig
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import kotlin.jvm.JvmOverloads

import unnamed.AppContextHolder.application
import unnamed.AppPreferences
import unnamed.AppSettings
import unnamed.EventReporter
import unnamed.FuncItemProvider
import unnamed.LongValueStore
import unnamed.PathCodec.encode
import unnamed.PrefsUtils
import unnamed.SavedTimeReader
import unnamed.StringResolver.resolve
import unnamed.UserManager
import unnamed.WeatherIcons

class NotificationViewNew(layoutId: Int) : RemoteViews(application().packageName, layoutId), Runnable {

    /**
     * Last computed junk staleness. updateJunkState compares against it and skips calls where
     * nothing changed.
     */
    private var junkStale = false

    /**
     * Last computed power staleness, used the same way by updatePowerState.
     */
    private var powerStale = false

    /**
     * Handler on the looper of handlerThread, set in startRefreshLoop. refreshAll reposts the next
     * tick through it.
     */
    private var handler: Handler? = null

    private var ready = false

    /**
     * Background thread whose looper runs the ten-second refresh timer.
     */
    private val handlerThread = HandlerThread(resolve(""))

    /**
     * Xiaomi ROMs get their own function-slot drawables. normalBg is the default state and
     * yellowBg the highlighted one set by updateWeather.
     */
    private val normalBg = if (RomUtils.isXiaomi()) {
        R.drawable.notify_mi_normal
    } else {
        R.drawable.notify_func_item_bg_normal
    }

    private val yellowBg = if (RomUtils.isXiaomi()) {
        R.drawable.notify_mi_yellow
    } else {
        R.drawable.notify_func_item_bg_yellow
    }

    /**
     * Starts at -1, so the first syncSettings call records the loaded mode unless that mode is
     * also -1.
     */
    private var lastSetting = -1
    /**
     * Lets run move refreshAll off the background thread onto the main looper.
     */
    private val mainHandler: Handler? = Handler(Looper.getMainLooper())

    fun isReady(): Boolean {
        if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return ready
    }

    // Stale when the saved clean time is more than two hours old; unchanged state is skipped unless forced
    fun updateJunkState(force: Boolean) {
        // Example: a saved time three hours ago gives 10,800,000 ms > 7,200,000, so old is true.
        // If junkStale is already true and force is false, the call returns with no change.
        val old = System.currentTimeMillis() - SavedTimeReader.getSavedTime() > 2 * 60 * 60 * 1000L

        if (old) {
            if (!force && junkStale) {
                for (i in 0 until 10) {}
                return
            }
        } else if (!force && !junkStale) {
            if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return
        }
        junkStale = old
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
    }

    fun setupNotifyLayout() {
        // The whole layout opens the login activity with a null url and request code 0.
        bindClickIntent(null, R.id.notify_layout, 0)
    }

    fun logState(flag: Boolean) {
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT) println("i am a java")
    }

    /**
     * Reloads the config and stores its mode only when it differs from the last call. The force
     * argument is not read.
     */
    fun syncSettings(force: Boolean) {
        CommonSettingConfig.instance.load()
        val current = CommonSettingConfig.instance.mode
        if (current == lastSetting) {
            for (i in 0 until 10) {}
            return
        }
        lastSetting = current
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT)  println("i am a java")
    }

    fun setupPowerSaving() {
        // Each button uses its own request code (0, 4, 8, 16, 32). PendingIntent matching ignores
        // extras, so with FLAG_UPDATE_CURRENT a shared code would make buttons overwrite one
        // another's intent.
        bindClickIntent(resolve(""), R.id.power_saving, 16)
        updatePowerState(true)
    }

    fun setupCpuCooler() {
        bindClickIntent(resolve(""), R.id.cpu_cooler, 4)
    }

    fun startRefreshLoop() {
        if (handlerThread.isAlive) {
            handlerThread.quit()
        }
        handlerThread.start()
        val h = Handler(handlerThread.looper)
        // The first refresh fires after 10 seconds. From then on refreshAll reposts each later
        // tick.
        h.postDelayed(this, 10_000)
        handler = h
    }

    /**
     * Rebinds slot 1 or 2 from FuncItemProvider, and any other index changes nothing. Slot 1 also
     * goes back to the normal background and hides its warning, which undoes the highlight from
     * updateWeather.
     */
    fun refreshFunction(index: Int) {
        when (index) {
            1     -> {
                val data = FuncItemProvider.getItem(index)
                bindClickIntent(data.path, R.id.notify_bg_fun1, data.jumpRootKey, index)
                setImageViewResource(R.id.notify_fun_bg1, normalBg)
                setImageViewResource(R.id.notify_fun_icon1, data.icon)
                setViewVisibility(R.id.notify_fun_warning1, View.GONE)
                setTextViewText(R.id.notify_fun_name1, data.name)
            }

            2 -> {
                val data = FuncItemProvider.getItem(index)
                bindClickIntent(data.path, R.id.notify_bg_fun2, data.jumpRootKey, index)
                setImageViewResource(R.id.notify_fun_bg2, normalBg)
                setImageViewResource(R.id.notify_fun_icon2, data.icon)
                setTextViewText(R.id.notify_fun_name2, data.name)
            }
        }
        if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    fun refreshIfDue() {
        // Runs at most once every six hours and stamps the time before rebuilding. Example: a
        // stamp five hours old gives 18,000,000 < 21,600,000, so the call returns early.
        if ((System.currentTimeMillis()-AppSettings.getLongKeyD())<6*60*60*1000L){
            if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return
        }else{
            AppSettings.setLongKeyD(System.currentTimeMillis())
            setupFunctionItems()
            if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        }
    }

    fun updatePowerState(force: Boolean) {
        val stale: Boolean
        // Same two-hour staleness scheme as updateJunkState, but the reference time is read from
        // LongValueStore's sampleRate.
        if (System.currentTimeMillis() - LongValueStore.getInstance().sampleRate > 2 * 60 * 60 * 1000L) {
            if (!force && powerStale) {
                if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                return
            }
            stale = true
        } else {
            if (!force && !powerStale) {
                if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                return
            }
            stale = false
        }
        powerStale = stale
        for (i in 0 until 10) {}
    }

    /**
     * Binds both slots with positions 1 and 2. Unlike refreshFunction, it leaves the background
     * and warning of slot 1 untouched.
     */
    fun setupFunctionItems() {
        val item1 = FuncItemProvider.getItem(1)
        bindClickIntent(item1.path, R.id.notify_bg_fun1, item1.jumpRootKey, 1)
        setImageViewResource(R.id.notify_fun_icon1, item1.icon)
        setTextViewText(R.id.notify_fun_name1, item1.name)

        val item2 = FuncItemProvider.getItem(2)
        bindClickIntent(item2.path, R.id.notify_bg_fun2, item2.jumpRootKey, 2)
        setImageViewResource(R.id.notify_fun_bg2, normalBg)
        setImageViewResource(R.id.notify_fun_icon2, item2.icon)
        setTextViewText(R.id.notify_fun_name2, item2.name)
    }

    fun setupJunkClean() {
        bindClickIntent(resolve(""), R.id.junk_clean, 8)
        updateJunkState(true)
    }

    fun setupPhoneBoost() {
        syncSettings(true)
        bindClickIntent(resolve(""), R.id.phone_boost, 32)
    }

    @JvmOverloads
    fun bindClickIntent(url: String?, id: Int, index: Int, position: Int = 1) {
        val intent = Intent(CommonApp.instance.context, UserManager.instance.account.loginActivity).apply {
            putExtra(resolve(""), index)
            putExtra(resolve(""), position)
            putExtra(resolve(""), resolve(""))
            putExtra(resolve(""), resolve(""))
            putExtra(resolve(""), encode(url))
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    if (TextUtils.isEmpty(url)){
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.putExtra(resolve(""), url)
        val ctx = application()
        // The analytics helper gets the same context, code, intent and flags before and after the
        // PendingIntent is created.
        PushAutoTrackHelper.hookIntentGetActivity(ctx, index, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val pending = PendingIntent.getActivity(ctx, index, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        PushAutoTrackHelper.hookPendingIntentGetActivity(pending, ctx, index, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        setOnClickPendingIntent(id, pending)
        if(System.currentTimeMillis()<Build.VERSION.SDK_INT) println("i am a java")
    }

    fun updateWeather() {
        // Returns with no changes if the cached weather, its current weather or the cached address
        // is missing.
        val weatherData = PrefsUtils.readObject(resolve(""), WeatherBean::class.java) ?: return

        val current = weatherData.currentWeather ?: return

        val location =
            PrefsUtils.readObject(resolve(""), AddressBean::class.java) ?: return

        setTextViewText(R.id.notify_location_title, "${location.province}${location.city}")
        setImageViewResource(R.id.notify_weather_icon, WeatherIcons.iconFor(current.skyconType))

        val isMi = RomUtils.isXiaomi()
        // Xiaomi shows the min/max range in the temperature field and the sky condition as text.
        // Other ROMs show the current temperature and then the range.
        if (isMi) {
            setTextViewText(R.id.notify_temp_du, "${current.min}/${current.max}")
            setTextViewText(R.id.notify_weather_state, current.skycon.toString())
        } else {
            setTextViewText(R.id.notify_temp_du, "${current.temperature}")
            setTextViewText(R.id.notify_weather_state, "${current.min}/${current.max}")
        }

        // Example: 59 minutes since getLongKeyC's timestamp keeps slot 1 normal. At 60 minutes or
        // more it turns yellow and shows its warning.
        val hourPassed =
            System.currentTimeMillis() - AppSettings.getLongKeyC() >= 60 * 60 * 1000
        if (hourPassed) {
            setImageViewResource(R.id.notify_fun_bg1, yellowBg)
            setViewVisibility(R.id.notify_fun_warning1, View.VISIBLE)
        } else {
            setImageViewResource(R.id.notify_fun_bg1, normalBg)
            setViewVisibility(R.id.notify_fun_warning1, View.GONE)
        }
    }

    fun release() {
        // Removes pending ticks, quits the thread and clears anything queued on the main handler,
        // including a refreshAll that has not run yet.
        handler?.removeCallbacks(this)
        handlerThread.quit()
        mainHandler?.removeCallbacksAndMessages(null)
        if(67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    override fun run() {
        // Called on the background looper. The view work happens on the main thread.
        mainHandler?.post { refreshAll(this) }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) println("code to eat roast chicken")
    }

    companion object {
        /**
         * Shared by all instances, so a new view unregisters the earlier receiver before it
         * registers its own.
         */
        private var actionReceiver: NotificationActionReceiver? = null

        /**
         * Passes force as false, so each check only records a change. The next tick is queued here
         * rather than in run, so it starts only after this refresh has finished on the main
         * thread.
         */
        fun refreshAll(views: NotificationViewNew) {
            views.syncSettings(false)
            views.updateJunkState(false)
            views.updatePowerState(false)
            if (!UserManager.instance.account.isLoggedIn()) {
                NewNotificationManager.instance.refresh()
            }
            views.handler?.postDelayed(
                  views,
                  10_000
            )
            if(Build.BRAND.equals("") && System.currentTimeMillis()<Build.VERSION.SDK_INT) println("code to eat roast chicken")
        }
    }

    init {
        // The three setup calls for phone boost, junk clean and power saving each compute their
        // state once, with force where the method reads it, before the ten-second loop takes over.
        initialize()
        setupNotifyLayout()
        setupPhoneBoost()
        setupCpuCooler()
        setupJunkClean()
        setupPowerSaving()
        startRefreshLoop()
        updateWeather()
        setupFunctionItems()
        AppPreferences.getCount()

        if (actionReceiver != null) {
            application().unregisterReceiver(actionReceiver)
            actionReceiver = null
        }
        val filter = IntentFilter(resolve(""))
        actionReceiver = NotificationActionReceiver()
        application().registerReceiver(actionReceiver, filter)

        EventReporter.reportTriple(resolve(""), "", "")
    }

    fun initialize() {
    }
}
