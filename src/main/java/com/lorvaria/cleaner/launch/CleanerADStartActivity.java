/*
 * Splash activity that initializes the app on creation, shows a startup view, and then routes to
 * the home screen or to a page named by the launch intent. onCreate injects the route fields,
 * handles the launch intent and reports storage figures. The privacy result arriving through
 * adCallback runs onAgreementResult, which starts services and posts decideNextStep through
 * TaskRunner. decideNextStep either routes at once, starts the startup view, or first sends the
 * user to a permission screen whose result in onActivityResult also starts the view. The activity
 * is the view's finish callback, so onStartupFinish calls routeByIntent, and the routingStarted
 * flag lets only its first call navigate.
 */
package com.lorvaria.cleaner.launch;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.RomUtils;
import com.defianttech.diskdiggerpro.R;
import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.CleanerSpUtil;
import com.lorvaria.base.utils.LogUtils;
import com.lorvaria.cleaner.base.BaseApplication;
import com.lorvaria.cleaner.base.CleanerApplication;
import com.lorvaria.cleaner.home.HomeAct;
import com.lorvaria.cleaner.home.vm.HomeViewModel;
import com.lorvaria.cleaner.module.launchad.StartupView;
import com.lorvaria.cleaner.utils.CommonSettingConfig;
import com.lorvaria.cleaner.view.notification.NotificationActionReceiver;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWifiProvider;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.xm.wifi.WiFiManagement;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import kotlin.Pair;

import unnamed.AccountActions;
import unnamed.AdSwitch;
import unnamed.AppInfoHelper;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.ChannelApi;
import unnamed.ConfigLoader;
import unnamed.DefaultKeyApi;
import unnamed.DeviceUtils;
import unnamed.EventBusHolder;
import unnamed.EventReporter;
import unnamed.EventReporter2;
import unnamed.EventReporter3;
import unnamed.LaunchFlags;
import unnamed.LaunchTasks;
import unnamed.NotificationTasks;
import unnamed.PermissionGuide;
import unnamed.PermissionHelper;
import unnamed.RangeTextSelector;
import unnamed.RemoteConfig;
import unnamed.SensorsAnalyticsHelper;
import unnamed.SizeFormatter;
import unnamed.StartupAdCallback;
import unnamed.StartupFinishListener;
import unnamed.StartupInit;
import unnamed.StartupServices;
import unnamed.StartupTrace;
import unnamed.StorageStats;
import unnamed.StorageUsage;
import unnamed.StringResolver;
import unnamed.TaskRunner;
import unnamed.ToastHelper;
import unnamed.UserManager;
import unnamed.WechatUtils;
import unnamed.WifiWidgetUpdater;

@Route(path = "/apppage/CleanerADStartActivity")
public class CleanerADStartActivity extends AppCompatActivity implements StartupFinishListener {

    /**
     * Tag used for the permission log in checkPermissionsThenProceed.
     */
    public static final String logTag = StringResolver.decode("");

    /** 开屏view */
    public StartupView startupView;
    /**
     * Set by the first routeByIntent call. Both onStartupFinish and decideNextStep reach
     * routeByIntent, so later calls return early instead of starting a second destination.
     */
    public boolean routingStarted;
    /**
     * Created in onCreate. onAgreementResult calls loadConfig and loadData on it, so it must exist
     * before the privacy callback arrives.
     */
    public HomeViewModel homeViewModel;
    /**
     * Intent extra keys for a notification task id and its action type; routeByIntent and
     * handleLaunchIntent read both with -1 meaning absent.
     */
    public static final String extraTaskId = StringResolver.decode("");
    public static final String extraActionType = StringResolver.decode("");
    public static boolean sLaunchFlag;
    /**
     * Defaults to true and is replaced in onCreate by AppPreferences.isDeviceEnabled; it selects
     * the PermissionGuide source and one of two values in several tracked events.
     */
    public boolean isNewInstall = true;
    /**
     * ARouter fills these from intent extras in onCreate. routeByIntent navigates to routeUri if
     * set, otherwise to routePath; fromSource and launchParam are forwarded to HomeAct by
     * startHomeActivity.
     */
    @Autowired(name = "routeUri")
    public Uri routeUri = null;
    @Autowired(name = "path")
    public String routePath = null;
    @Autowired(name = "from")
    public String fromSource = null;
    @Autowired
    public String launchParam = null;

    /**
     * Cleared on the first onResume.
     */
    public boolean firstResume = true;
    /**
     * Guards the unbindService call in onDestroy; unbinding a connection that was never bound
     * throws IllegalArgumentException.
     */
    public boolean serviceBound = false;
    public ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    static {
        StringResolver.decode("");
        // Resets the static flag each time the class is loaded.
        sLaunchFlag = false;
    }

    /**
     * Asks the launcher to pin the Wi-Fi widget at most once. All four checks must pass: title
     * mode off, getLongKeyI true, the attempt counter below 1, and the widget not already pinned.
     * For example, counter 0 passes and is written as 1, so the next call sees 1 < 1 as false and
     * skips.
     */
    private void maybeRequestWidgetPin() {
        int limit = AppSettings.getIntKeyD();
        // Logs each gating value before the checks run; limit is logged twice.
        LogUtils.logd(StringResolver.decode("") + AppPreferences.isTitleEnabled(CleanerADStartActivity.this));
        LogUtils.logd(StringResolver.decode("") + AppSettings.getLongKeyI());
        LogUtils.logd(StringResolver.decode("") + limit);
        LogUtils.logd(StringResolver.decode("") + limit);
        LogUtils.logd(StringResolver.decode("") + WifiWidgetUpdater.INSTANCE.isWidgetPinned(CleanerADStartActivity.this, WidgetWifiProvider.class));
        if(!AppPreferences.isTitleEnabled(CleanerADStartActivity.this)){
            if(AppSettings.getLongKeyI()){
                if(limit < 1){
//                  如果已经存在了在此不再显示
                    if(!WifiWidgetUpdater.INSTANCE.isWidgetPinned(CleanerADStartActivity.this, WidgetWifiProvider.class)){
                        // The counter is raised before the request, so an attempt counts even when
                        // the request below is skipped or throws.
                        AppSettings.setIntKeyD(limit + 1);
                        EventReporter3.INSTANCE.track(
                                StringResolver.decode(""),
                                StringResolver.decode(""),
                                StringResolver.decode(""),
                                StringResolver.decode(""),
                                StringResolver.decode("")
                        );
                        // Requests only after the user agreement is accepted and while the
                        // activity is neither finishing nor destroyed; otherwise the attempt is
                        // still counted and reported.
                        if (CleanerApplication.Companion.isAgreementAccepted() && !isDestroyed() && !this.isFinishing()) {
                            try {
                                // Any exception is caught so startup continues, and the report
                                // after this block still runs.
                                requestPinWidget(CleanerADStartActivity.this, WidgetWifiProvider.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            StringResolver.decode("");
                        }
                        EventReporter.reportNonEmptyPair(StringResolver.decode(""), null);
                    }
                }
            }
        }
    }

    /**
     * Thin wrapper so postRouting can queue decideNextStep as a lambda.
     */
    private void routeStartup() {
        decideNextStep();
    }

    /**
     * Queues routing through TaskRunner.post instead of running it inside onAgreementResult.
     */
    public final void postRouting() {
        TaskRunner.post(() -> routeStartup());
    }

    /**
     * Picks one of three paths. Title mode on routes immediately without the startup view. With
     * title mode off, getLongKeyI false starts the startup view, and true goes through the
     * permission check first.
     */
    public final void decideNextStep() {
        if (AppPreferences.isTitleEnabled(this)) {
            routeByIntent();
            return;
        }

        if (!AppSettings.getLongKeyI()) {
            proceedToHome();
        } else {
            checkPermissionsThenProceed();
        }
    }

    /**
     * The flag travels as a boolean extra with fromSource and launchParam. Copying the launch
     * intent's extras last means a launch extra with the same key overwrites those values.
     * NEW_TASK lets HomeAct start in its own task. The Wi-Fi manager singleton is released before
     * this activity finishes.
     */
    public final void startHomeActivity(boolean flag) {
        Intent intent = new Intent(this, HomeAct.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringResolver.decode(""), flag);
        intent.putExtra(StringResolver.decode(""), fromSource);
        intent.putExtra(StringResolver.decode(""), launchParam);
        intent.putExtras(getIntent());
        startActivity(intent);
        WiFiManagement.Companion.getInstance().release();
        finish();
    }

    /**
     * Called through the finish callback set on startupView in onCreate.
     */
    @Override
    public void onStartupFinish() {
        routeByIntent();
    }

    /**
     * Runs in onCreate before any routing. For a notification launch with action type 2 the task
     * is cancelled through NotificationTasks. It then stamps the current time, loads config, and
     * clears the region flag.
     */
    public final void handleLaunchIntent() {
        int taskId = getIntent().getIntExtra(extraTaskId, -1);
        if (taskId != -1) {
            int actionType = getIntent().getIntExtra(extraActionType, -1);
            if (actionType == 2) {
                NotificationTasks.cancel(taskId);
            }
        }
        AppPreferences.updateTimestamp(System.currentTimeMillis());
        ConfigLoader.getInstance(this).load();
        AppPreferences.setRegionFlag(getApplicationContext(), false);
    }

    /**
     * Two branches. A non-empty launch-type extra marks an external launch and dispatches on a
     * second micro-type extra. Otherwise a notification task id, then an autowired route, decides
     * the target, and home is started at the end.
     */
    public final void routeByIntent() {
        LogUtils.logi(StringResolver.decode(""), StringResolver.decode(""));

        // Only the first call gets past this guard; the flag is set before any navigation, so a
        // reentrant call also returns.
        if (routingStarted) {
            return;
        }
        routingStarted = true;

        StartupTrace.mark(StringResolver.decode(""));
        AppPreferences.writeBoolean(CleanerADStartActivity.this, StringResolver.decode(""), true);
        EventReporter2.trackStep(StringResolver.decode(""));
        AppSettings.setBoolKeyK(true);

        String launchType = getIntent().getStringExtra(StringResolver.decode(""));
        if (!TextUtils.isEmpty(launchType)) {
            LaunchFlags.externalLaunch = true;
            String microLaunchType = getIntent().getStringExtra(StringResolver.decode(""));
            if (!TextUtils.isEmpty(microLaunchType)) {
                int index = -1;
                // Matches the micro type by hash and then equals, so a different string with a
                // colliding hash still leaves index at -1.
                switch(microLaunchType.hashCode()) {
                    case 2044658:
                        if(microLaunchType.equals(StringResolver.decode(""))) index = 4;
                        break;
                    case 2694965:
                        if(microLaunchType.equals(StringResolver.decode(""))) index = 0;
                        break;
                    case 64208425:
                        if(microLaunchType.equals(StringResolver.decode(""))) index = 3;
                        break;
                    case -238384430:
                        if(microLaunchType.equals(StringResolver.decode(""))) index = 1;
                        break;
                    case -831719532:
                        if(microLaunchType.equals(StringResolver.decode(""))) index = 2;
                        break;
                    case -1378100790:
                        if(microLaunchType.equals(StringResolver.decode(""))) index = 5;
                        break;
                    default:
                        break;
                }
                // Cases 0 and 1 open HomeAct with both type strings, without NEW_TASK and without
                // copying the launch extras. Cases 2 to 4 open fixed routes. Every matched case
                // finishes this activity; an unmatched type (-1) neither navigates nor finishes.
                switch (index) {
                    case 0:
                        EventReporter3.INSTANCE.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""));
                        Intent launchIntent = new Intent(CleanerADStartActivity.this, HomeAct.class);
                        launchIntent.putExtra(StringResolver.decode(""), launchType);
                        launchIntent.putExtra(StringResolver.decode(""), microLaunchType);
                        startActivity(launchIntent);
                        finish();
                        break;
                    case 1:
                        EventReporter3.INSTANCE.track(StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""), StringResolver.decode(""));
                        Intent launchClean = new Intent(CleanerADStartActivity.this, HomeAct.class);
                        launchClean.putExtra(StringResolver.decode(""), launchType);
                        launchClean.putExtra(StringResolver.decode(""), microLaunchType);
                        startActivity(launchClean);
                        finish();
                        break;
                    case 2:
                        ARouter.getInstance().build(StringResolver.decode(""))
                                .navigation(CleanerADStartActivity.this);
                        finish();
                        break;
                    case 3:
                        ARouter.getInstance().build(StringResolver.decode(""))
                                .navigation(CleanerADStartActivity.this);
                        finish();
                        break;
                    case 4:
                        ARouter.getInstance().build(StringResolver.decode(""))
                                .navigation(CleanerADStartActivity.this);
                        finish();
                        break;
                    case 5:
                        // An empty page extra opens a default route, and one specific value opens
                        // another fixed route, both with this activity as context. Any other value
                        // is used as the ARouter path itself and is navigated without a context.
                        String microPage = getIntent().getStringExtra(StringResolver.decode(""));
                        if (TextUtils.isEmpty(microPage)) {
                            ARouter.getInstance().build(StringResolver.decode("")).navigation(CleanerADStartActivity.this);
                        } else if (microPage.equals(StringResolver.decode(""))) {
                            ARouter.getInstance().build(StringResolver.decode("")).navigation(CleanerADStartActivity.this);
                        } else {
                            ARouter.getInstance().build(microPage).navigation();
                        }
                        finish();
                        break;
                    case -1:
                        break;
                }
            }
        } else {
            // check launch type
            int taskId = getIntent().getIntExtra(extraTaskId, -1);
            // Notification launches. Type 1 only ensures HomeAct is in the stack, type 2 does that
            // and also opens the task, and any other type starts home with flag true. The return
            // skips the autowired route handling below.
            if (taskId != -1) {

                LogUtils.logi(StringResolver.decode(""), StringResolver.decode(""));

                int launchNotificationType = getIntent().getIntExtra(extraActionType, -1);
                if (launchNotificationType == 1) {
                    goHomeIfNotInStack();
                } else if (launchNotificationType == 2) {
                    goHomeIfNotInStack();
                    NotificationTasks.open(this, taskId);
                } else {
                    startHomeActivity(true);
                }
                return;
            }

            // routeUri takes precedence over routePath; home is still started afterwards in either
            // case.
            if (routeUri != null) {
                LogUtils.logi(StringResolver.decode(""), StringResolver.decode("") + routeUri.toString());
                ARouter.getInstance().build(routeUri).navigation();
            } else if (routePath != null) {
                LogUtils.logi(StringResolver.decode(""), StringResolver.decode("") + routePath);
                ARouter.getInstance().build(routePath).navigation();
            }


            startHomeActivity(true);
        }
    }

    /**
     * Reads a boolean extra that defaults to false and records a click event only when it is true.
     */
    public final void trackExtraFlag() {
        boolean isPushClick = getIntent().getBooleanExtra(StringResolver.decode(""), false);
        LogUtils.logi(StringResolver.decode(""), StringResolver.decode("") + isPushClick);
        if (isPushClick) {
            EventReporter2.trackClick(StringResolver.decode(""));
        }
    }

    /**
     * Reached from decideNextStep, checkPermissionsThenProceed and onActivityResult. Starting the
     * view leads to onStartupFinish and then routeByIntent once the view finishes.
     */
    public final void proceedToHome() {
        invokeStaticFlag();
        StartupTrace.mark(StringResolver.decode(""));
        startupView.start();
    }

    public final void hideStartup() {
        startupView.hide();
    }

    /**
     * Bound to this activity in onCreate. onPrivacyResult stores the user's choice in CommonApp
     * before running the agreement flow.
     */
    public StartupAdCallback adCallback = new StartupAdCallback() {

        @Override
        public void loadAd() {
        }

        @Override
        public void onPrivacyResult(boolean result) {
            CommonApp.getInstance().setPrivacyAccepted(result);
            onAgreementResult(result);
        }
    };

    /**
     * On decline, the startup view is hidden unless DeviceUtils reports a special device, remote
     * config is fetched, and a default key is requested. On accept, an acceptance event is sent
     * and AdSwitch is disabled. Both paths store the mode, start services, report the chosen
     * source label, load the view model and queue routing.
     */
    public void onAgreementResult(boolean result) {

        StartupTrace.mark(StringResolver.decode(""));

        if (!result) {
            if (!DeviceUtils.isSpecialDevice()) {
                hideStartup();
            }
        }
        AppPreferences.setMode(this ,result);
        StartupServices.INSTANCE.start();
        final String from;
        if (result) {
            from = StringResolver.decode("");
        } else {
            from = StringResolver.decode("");
            RemoteConfig.fetch();

            // The key is saved only from a successful response; the error callback ignores
            // failures.
            DefaultKeyApi.getInstance().request(object -> AppPreferences.saveDefaultKey(object.getString(StringResolver.decode(""))), volleyError -> {

            });
        }

        ChannelApi.getInstance().query(queryResult -> {
        });

        if (result) {
            EventReporter.logAndSend(
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
            );
            AdSwitch.INSTANCE.setEnabled(false);
        }
        EventReporter.logAndSend(
                StringResolver.decode(""),
                StringResolver.decode(""),
                from
        );
        homeViewModel.loadConfig();
        homeViewModel.loadData();

        triggerRouting();

        // Sets two account properties by numeric id: total storage bytes and the first value of
        // the usage pair, each converted to a size value and then to a range label.
        AccountActions.setProperty(10328, RangeTextSelector.INSTANCE.labelForLargeValue(SizeFormatter.INSTANCE.toSizeValue(StorageStats.INSTANCE.getTotalBytes())));
        AccountActions.setProperty(10329, RangeTextSelector.INSTANCE.labelForSmallValue(SizeFormatter.INSTANCE.toSizeValue(StorageUsage.INSTANCE.getUsage().getFirst())));

        LaunchTasks.INSTANCE.run(this);

        // Refreshes the Wi-Fi widget's views only when the widget is already pinned.
        if(WifiWidgetUpdater.INSTANCE.isWidgetPinned(this, WidgetWifiProvider.class)){
            WifiWidgetUpdater.INSTANCE.updateViews(CleanerADStartActivity.this);
        }
    }

    public final void triggerRouting() {
        postRouting();
    }

    /**
     * Runs the widget-pin check 200 ms later, after the permission request has been launched.
     */
    public final void scheduleWidgetPin() {
        TaskRunner.postDelayed(() -> {
            maybeRequestWidgetPin();
        }, 200);
    }

    /**
     * Unless RomUtils.isXiaomi() is true, which skips straight to the startup view, the permission
     * guide is shown only while flag B is false. The flag is set before the request, so the guide
     * appears at most once. The result returns to onActivityResult with request code 1001, which
     * then starts the startup view.
     */
    public final void checkPermissionsThenProceed() {
        PermissionGuide.source = StringResolver.decode(isNewInstall ? "" : "");
        if (RomUtils.isXiaomi()) {
            proceedToHome();
            return;
        }
        if (!AppSettings.getBoolKeyB()) {
            LogUtils.logi(logTag, StringResolver.decode(""));
            AppSettings.setBoolKeyB(true);
            EventReporter.logAndSend(
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
            );
            // Request code 1001 must match the case in onActivityResult.
            PermissionHelper.request(this, 1001);
            scheduleWidgetPin();
            // 首次打开开启权限
            CommonSettingConfig.getInstance().markPermissionRequested();
        } else {
            proceedToHome();
        }
    }

    /**
     * Works only on API 26 (O) and above; lower versions do nothing. If the launcher supports
     * pinning, a broadcast PendingIntent to the provider class (request code 0,
     * FLAG_UPDATE_CURRENT) is passed as the success callback. The two PushAutoTrackHelper calls
     * surround getBroadcast for analytics.
     */
    public final void requestPinWidget(Context context, Class cls){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context.getApplicationContext());
            ComponentName myProvider = new ComponentName(context, cls); //组件名，用于指定哪个AppWidget接收响应
            Bundle successCallBack = new Bundle();
            if (mAppWidgetManager != null && mAppWidgetManager.isRequestPinAppWidgetSupported()) {
                SensorsAnalyticsHelper.trackEvent2(StringResolver.decode(""), "");
                Intent successIntent = new Intent(context, cls);
                PushAutoTrackHelper.hookIntentGetBroadcast(context, 0, successIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PendingIntent successPendingIntent = PendingIntent.getBroadcast(context, 0, successIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(successPendingIntent, context, 0, successIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                mAppWidgetManager.requestPinAppWidget(myProvider, successCallBack, successPendingIntent);
            }else {
//                支持失败
                SensorsAnalyticsHelper.trackEvent2(StringResolver.decode(""), StringResolver.decode(""));
            }
        }
    }

    // Sets a hidden static flag through reflection.
    public final void invokeStaticFlag() {
        // Every reflection failure is printed and swallowed, so proceedToHome still starts the
        // startup view.
        try {
            Class<?> clazz = Class.forName(StringResolver.decode(""));
            Method method = clazz.getDeclaredMethod(StringResolver.decode(""), boolean.class);
            method.setAccessible(true);
            method.invoke(null, true);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles only request code 1001, the permission screen. Whether or not the permission was
     * granted, the result is recorded and the startup view is started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logi(StringResolver.decode(""), StringResolver.decode("") + requestCode + StringResolver.decode("") + resultCode);

        switch (requestCode) {
            case 1001:
                LogUtils.logd(StringResolver.decode(""));
                // Raised for 20 seconds (20 * 1000 ms) after returning from the permission screen,
                // then cleared by the delayed task.
                BaseApplication.isReturningFromSettings = true;
                TaskRunner.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BaseApplication.isReturningFromSettings = false;
                    }
                },20 * 1000);
                EventReporter2.trackValue(StringResolver.decode(""), isNewInstall ? StringResolver.decode("") : StringResolver.decode(""));

                boolean isSet = PermissionHelper.isGranted(this);
                if (isSet) {
                    EventReporter3.INSTANCE.track(
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode(""),
                            StringResolver.decode("")
                    );
                    // Marks the guide as done again; checkPermissionsThenProceed already set this
                    // flag before launching the request.
                    AppSettings.setBoolKeyB(true);
                    LogUtils.logi(StringResolver.decode(""), StringResolver.decode(""));
                    EventReporter2.trackValue(
                            StringResolver.decode(""),
                            isNewInstall ? StringResolver.decode("") : StringResolver.decode("")
                    );
                    EventReporter2.trackStep(StringResolver.decode(""));
                } else {
                    EventReporter2.trackStep(StringResolver.decode(""));
                    EventReporter2.trackStep(StringResolver.decode(""));
                }
                // Persists the grant result under its own key so later launches can read it.
                AppPreferences.writeBoolean(CleanerADStartActivity.this, StringResolver.decode(""), isSet);
                EventReporter2.trackStep(StringResolver.decode(""));
                proceedToHome();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Initialization order matters here. Injection comes first so the route fields are filled
     * before any reads. startupView must be looked up before its finish callback is set, and
     * isNewInstall must be read before EventReporter2 is enabled with it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        overridePendingTransition(-1,-1);
        StartupInit.run();
        AppInfoHelper.init(this);
        homeViewModel = new HomeViewModel();
        CleanerSpUtil.INSTANCE.init();

        LogUtils.logi(StringResolver.decode(""), StringResolver.decode("") + toString());

        // On Lollipop and later the app draws the system bars itself with a transparent status
        // bar; older versions fall back to the translucent-status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //去掉系统默认的statusBar背景色
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //将statusBar的背景色设置为透明色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        BarUtils.setNavBarVisibility(this, false);
        setContentView(R.layout.activity_cleaner_start_normal);
        trackExtraFlag();
        startupView = findViewById(R.id.start_up_view);
        startupView.setFinishCallback(this);

        isNewInstall = AppPreferences.isDeviceEnabled(getApplication());
        EventReporter2.setEnabled(isNewInstall);
        AppPreferences.writeBoolean(CleanerADStartActivity.this, StringResolver.decode(""), true);
        EventReporter.sendJson(StringResolver.decode(""));
        StartupTrace.begin(StringResolver.decode(""));
        StartupTrace.begin(StringResolver.decode(""));
        StartupTrace.begin(StringResolver.decode(""));

        // Consumes notification extras and loads config before the agreement callback is bound.
        handleLaunchIntent();
        AccountActions.init();
        adCallback.bind(this);
        EventReporter2.trackStep(StringResolver.decode(""));
        prepareStartup();
        // A launch flagged by NotificationActionReceiver consumes that flag once. Any other launch
        // sets flag K, which routeByIntent also sets.
        if (NotificationActionReceiver.launchedFromNotification) {
            NotificationActionReceiver.launchedFromNotification = false;
        } else {
            AppSettings.setBoolKeyK(true);
        }

        // Each size is formatted as a two-part pair, and the parts are joined without a separator
        // for both reports below.
        Pair<String, String> usePair = SizeFormatter.INSTANCE.formatSize(StorageStats.INSTANCE.getTotalBytes());
        Pair<String, String> useAvailPair = SizeFormatter.INSTANCE.formatSize(StorageUsage.INSTANCE.getUsage().getFirst());


        EventReporter.reportPair(usePair.getFirst() + usePair.getSecond(), useAvailPair.getFirst() + useAvailPair.getSecond());
        EventReporter3.INSTANCE.track(
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                StringResolver.decode(""),
                usePair.getFirst() + usePair.getSecond(),
                StringResolver.decode(""),
                useAvailPair.getFirst() + useAvailPair.getSecond()
        );

        // Passes the launch intent to the user handler on every create.
        UserManager.getInstance().getHandler().handleIntent(getIntent());
    }

    /**
     * Unregisters from the event bus, and unbinds the service only when serviceBound says it was
     * bound.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getDefault().unregister(this);
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
        }
    }

    /**
     * Clears ToastHelper.isShowing and runs the user handler on the activity's getIntent().
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ToastHelper.isShowing = false;
        UserManager.getInstance().getHandler().handleIntent(getIntent());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the stamp flag on every pause, using the application context.
        AppPreferences.setStampEnabled(WechatUtils.getAppContext(), false);
    }

    @Override
    public void onResume() {
        // firstResume is cleared once, while the daily visit sync runs on every resume.
        super.onResume();
        if (firstResume) {
            firstResume = false;
        }
        AppSettings.syncDailyVisit();
    }

    /**
     * Returns without action when no running-task info is available or when HomeAct is already in
     * the activity stack. Otherwise it starts home with flag false, which also finishes this
     * activity.
     */
    public final void goHomeIfNotInStack() {
        if (WechatUtils.getRunningTask(this.getApplicationContext()) == null) {
            return;
        }

        if (ActivityUtils.isActivityExistsInStack(HomeAct.class)) {
            return;
        }
        startHomeActivity(false);
    }

    public final void prepareStartup() {
    }
}
