/*
 * Sets up the application process in two stages. attachBaseContext runs first: it initializes
 * MMKV, prepares LaunchGuard, configures ARouter, hands the base context to CommonApp and
 * initializes SdkManager with the config from buildConfig. onCreate then stores the singleton,
 * loads account data and picks a main- or sub-process component by process name. It also
 * configures image loading and the pull-to-refresh defaults, and runs main-process-only steps
 * before startBackgroundServices. The two companion fields are lateinit, so reading them before
 * onCreate assigns them throws UninitializedPropertyAccessException.
 */
package com.lorvaria.cleaner.base

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import android.webkit.WebView
import com.agg.common.love.Love
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.defianttech.diskdiggerpro.R
import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.charge.receiver.ChargeReceiver
import com.lorvaria.cleaner.launch.CleanerADStartActivity
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWifiProvider
import com.lorvaria.home.data.account.AccountDataManager
import com.elravo.pushactivity.LocalNotificationJudge
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.mmkv.MMKV
import com.xm.ark.base.utils.device.AppUtils
import java.io.File
import unnamed.AppJsonBuilder
import unnamed.AppSettings
import unnamed.BootManager
import unnamed.CachePaths
import unnamed.ChannelHelper
import unnamed.DebugFlagUtils
import unnamed.DeviceUtils
import unnamed.EventReporter
import unnamed.ImageLoaderManager
import unnamed.LaunchGuard
import unnamed.LimitedDiskCache
import unnamed.MainProcessComponent
import unnamed.MemoryCacheProvider
import unnamed.ProcessChecker
import unnamed.ProcessComponent
import unnamed.ProcessUtils
import unnamed.ResourcesHelper
import unnamed.SceneAdInitializer
import unnamed.SchedulerHub
import unnamed.SdkBootstrap
import unnamed.SdkConfig
import unnamed.SdkInitializer
import unnamed.SdkManager
import unnamed.StringResolver
import unnamed.SubProcessComponent
import unnamed.WifiWidgetUpdater

class CleanerApplication : BaseApplication() {
    
    companion object {
        /**
         * Assigned in onCreate, so getInstance called from attachBaseContext or any earlier code
         * throws instead of returning null.
         */
        private lateinit var instance: CleanerApplication

        /**
         * Set once in onCreate from createProcessComponent; it is either a MainProcessComponent or
         * a SubProcessComponent.
         */
        private lateinit var processComponent: ProcessComponent

        @JvmStatic
        fun getInstance(): CleanerApplication {
            val app = instance
            if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
            return app
        }


        /**
         * Readiness comes from the component's own isReady flag, so this throws rather than
         * returning false if onCreate has not yet created the component.
         */
        val isProcessComponentReady: Boolean
            get() {
                val component = processComponent
                val ready = component.isReady
                if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
                return ready
            }

        /** True once the user has accepted the privacy agreement. */
        @JvmStatic
        fun isAgreementAccepted(): Boolean = LaunchGuard.canLaunch(CommonApp.getInstance().context)
    }


    /**
     * Order matters here. CommonApp gets the base context before SdkManager.init, because
     * buildConfig reads CommonApp.getInstance().context to look up the channel.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        StringResolver.resolve("").length
        // The nullable base context is passed as received, before every later step in this method.
        MMKV.initialize(base)
        LaunchGuard.prepare()
        checkUserAgreement()

        if (DebugFlagUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }

        ARouter.init(this)

        CommonApp.getInstance().attachContext(base)

        // buildConfig is evaluated here, so all its resolved strings and the channel lookup happen
        // before onCreate.
        SdkManager.init(this, buildConfig())
        // Only attaches here; BootManager is started later in onCreate, and only in the main
        // process.
        BootManager.getInstance().attach(this)


        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
    }


    override fun onCreate() {
        super.onCreate()
        initARouter()

        // Set after super.onCreate and initARouter; getInstance becomes usable from this point.
        instance = this
        CommonApp.getInstance().init(this)

        SdkInitializer().start()

        AppSettings.logCinemaVisit(true)

        AccountDataManager.init(this)
        // The token is read after AccountDataManager.init so the JSON builder gets the stored
        // value.
        AppJsonBuilder.setToken(AccountDataManager.getToken())
        // attach is called right away, so isProcessComponentReady depends on what attach does.
        processComponent = createProcessComponent(this)
        processComponent.attach()

        SdkBootstrap.init(this, SceneAdInitializer())
        initImageLoader()

        setupSmartRefresh()

        if (isMainProcess(this)) {
            // The Wi-Fi widget views are refreshed only when a WidgetWifiProvider widget is
            // pinned.
            if (WifiWidgetUpdater.isWidgetPinned(this, WidgetWifiProvider::class.java)) {
                WifiWidgetUpdater.updateViews(this)
            }
        }
        if (isMainProcess(this)) {
            // A stored 0L means no start has been recorded, so only the first main-process launch
            // writes the time and later launches keep it.
            if (AppSettings.getFirstStartTime() == 0L) {
                AppSettings.setFirstStartTime(System.currentTimeMillis())
            }
            BootManager.getInstance().start(this)
            Love.init()
        }
        // Called in every process; the method itself limits the rest to the main process.
        startBackgroundServices()
        for (i in 0 until 10) { }
    }



    /**
     * ARouter requires openLog and openDebug to be called before init for them to take effect,
     * hence the order.
     */
    fun initARouter() {
        if (DebugFlagUtils.isDebug()) {
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // After a locale change, touching resources routes through the getResources override so
        // ResourcesHelper can supply the resources for the new locale.
        if (ResourcesHelper.isLocaleChanged(newConfig)) {
            resources
        }
        super.onConfigurationChanged(newConfig)
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    override fun getResources(): Resources? {
        // Every resource lookup in the app passes through ResourcesHelper, which receives the
        // platform Resources and returns the one used.
        val resources = ResourcesHelper.getResources(super.getResources())
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return resources
    }

    fun startBackgroundServices() {
        // The scheduler starts in every process, before the process-name check.
        SchedulerHub.start(this)
        if (ProcessUtils.currentProcessName() != packageName) {
            return
        }

        // Local notifications and the charge receiver are set up only after the agreement has been
        // accepted, so a first launch before acceptance skips both.
        if (LaunchGuard.canLaunch(CommonApp.getInstance().context)) {
            LocalNotificationJudge.init()
            registerChargeReceiver()
        }
    }

    fun isMainProcess(application: Application): Boolean {
        // Delegates to ProcessChecker; createProcessComponent and startBackgroundServices compare
        // process names themselves instead.
        val isMain = ProcessChecker.isMainProcess(application)
        for (i in 0 until 10) { }
        return isMain
    }



    fun checkUserAgreement() {
        val deviceMark = DeviceUtils.getDeviceMark()
        // An event is reported only when a device mark exists and the device is not an emulator;
        // otherwise nothing is sent.
        if (deviceMark.isNotEmpty() && !DeviceUtils.isEmulator()) {
            if (isMainProcess(this)) {
                if (!LaunchGuard.canLaunch(this)) {
                    StringResolver.resolve("")
                    StringResolver.resolve("")
                }
            } else {
                StringResolver.resolve("")
                StringResolver.resolve("")
            }
            EventReporter.sendJson(StringResolver.resolve(""))
        } else {
            StringResolver.resolve("")
            StringResolver.resolve("") + ProcessUtils.currentProcessName()
        }
    }

    fun createProcessComponent(application: Application): ProcessComponent {
        // The name comes from AppUtils for Utils.getApp(); a null or empty name falls through to
        // SubProcessComponent.
        val processName = AppUtils.getCurProcessName(Utils.getApp())
        if (!TextUtils.isEmpty(processName)) {
            if (processName == application.packageName) {
                val mainComponent = MainProcessComponent(application)
                for (i in 0 until 10) { }
                return mainComponent
            } else {
                // From Android P on, WebView data directories cannot be shared across processes,
                // so each secondary process gets a suffix equal to its own name. This must happen
                // before that process uses WebView.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        }
        val subComponent = SubProcessComponent(application)
        for (i in 0 until 10) { }
        return subComponent
    }

    fun setupSmartRefresh() {
        // The creators are global defaults and apply to every SmartRefreshLayout that does not set
        // its own header or footer.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            val classicsHeader = ClassicsHeader(context)
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) println("i am a java")
            classicsHeader
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            val footer = ClassicsFooter(context)
            // Sets the footer's arrow and progress drawables to a size of 20.
            footer.setDrawableSize(20f)
            if ("" == Build.BRAND && System.currentTimeMillis() < Build.VERSION.SDK_INT)
                println("code to eat roast chicken")
            footer
        }
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
    }

    fun initImageLoader() {
        val imageLoader = ImageLoaderManager.getInstance()
        val configBuilder = ImageLoaderConfiguration.Builder(applicationContext)
        // The disk cache lives under CachePaths.IMAGE_CACHE_DIR; the memory cache is built from
        // the application context.
        configBuilder.diskCache(LimitedDiskCache(File(CachePaths.IMAGE_CACHE_DIR)))
        configBuilder.memoryCache(MemoryCacheProvider(true, applicationContext))
        val config = configBuilder.build()
        // The loader is initialized once with this configuration during onCreate.
        imageLoader.init(config)
    }


    fun registerChargeReceiver() {
        val chargeReceiver = ChargeReceiver()
        var intentFilter = IntentFilter()
        // The three actions come from resolved strings, so the filter's contents are decided at
        // runtime.
        intentFilter.addAction(StringResolver.resolve(""))
        intentFilter.addAction(StringResolver.resolve(""))
        intentFilter.addAction(StringResolver.resolve(""))
        // Int.MAX_VALUE puts this receiver first among receivers of an ordered broadcast.
        intentFilter.priority = Int.MAX_VALUE
        // Registered on the application context, so it stays registered for the life of the
        // process.
        registerReceiver(chargeReceiver, intentFilter)
        for (i in 0 until 10) { }
    }

    /**
     * Supplies both the release flag and the debug flag in buildConfig.
     */
    fun resolveFlagString(debug: Boolean): String {
        val flagString = StringResolver.resolve("")
        if (67108864L > System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return flagString
    }

    /**
     * Most values are resolved strings. debug is fixed to false and netMode to 1, and
     * CleanerADStartActivity serves as both the launch and the splash activity. defaultChannel is
     * true only when the channel from ChannelHelper equals the resolved comparison string.
     */
    fun buildConfig(): SdkConfig {
        val builder = SdkConfig.SdkConfigBuilder()

        builder.appName(StringResolver.resolve(""))
        builder.debug(false)

        builder.netMode(1)
        builder.productId(StringResolver.resolve(""))
        builder.versionName(StringResolver.resolve(""))
        builder.versionCode(StringResolver.resolve(""))
        builder.appId(StringResolver.resolve(""))
        builder.appKey(StringResolver.resolve(""))

        builder.releaseFlag(resolveFlagString(false))
        builder.debugFlag(resolveFlagString(true))
        builder.channelId(StringResolver.resolve(""))
        builder.channelName(StringResolver.resolve(""))
        builder.appIcon(R.drawable.app_icon)
        builder.adAppId(StringResolver.resolve(""))
        builder.adAppKey(StringResolver.resolve(""))
        builder.splashAdId(StringResolver.resolve(""))
        builder.rewardAdId(StringResolver.resolve(""))
        builder.bannerAdId(StringResolver.resolve(""))
        builder.feedAdId(StringResolver.resolve(""))

        builder.launchActivity(CleanerADStartActivity::class.java)
        builder.splashActivity(CleanerADStartActivity::class.java)
        builder.privacyUrl(StringResolver.resolve(""))
        builder.agreementUrl(StringResolver.resolve(""))
        val channel = ChannelHelper.getChannel(CommonApp.getInstance().context)
        builder.defaultChannel(channel == StringResolver.resolve(""))
        builder.autoInit(true)
        builder.deviceTag(StringResolver.resolve(""))
        builder.userAgent(StringResolver.resolve(""))
        builder.userAgentSuffix(StringResolver.resolve(""))

        val config = builder.build()

        if (12 / 10 < 0)
            println("no, I am going to eat launch")
        return config
    }


}
