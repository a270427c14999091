/*
 * Holds the Application and AppSdkHooks in static fields and drives startup of the SDK through
 * them. init stores both fields, sets up debug state and logging, then runs initInMainProcess. In
 * the main process that method starts analytics once ad readiness is known and may call
 * checkActivation. checkActivation either starts the SDK directly, or queries the server for an
 * activation channel and falls back to fetchRemoteConfig and applyRemoteConfig when no usable
 * channel comes back. The static initialized flag keeps startSdk and applyRemoteConfig from
 * running while it is true. The other methods rely on init having set application and
 * lifecycleHelper first.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.xm.ark.base.utils.device.AppUtils;
import com.obraren.tool.network.response.IResponse;

public class SdkBootstrap {
    public static AppSdkHooks lifecycleHelper;
    public static Application application;
    public static boolean initialized;

    public static Application getApplication() {
        return application;
    }

    /**
     * After a 5 s delay, reads the daily flag and, only when it is set, refreshes the account and
     * fetches remote config. init sets that flag to true 10 s after it starts, so a fetch
     * scheduled earlier than that sees whatever value was stored before.
     */
    public static void fetchRemoteConfig() {
        AppExecutor.postDelayed(() -> {
            boolean shouldShow = DailyFlagStore.isShown();
            SdkLog.log(StringDecoder.decode("") + shouldShow, StringDecoder.decode(shouldShow ? "" : ""));

            if (!shouldShow) {
                return;
            }

            AccountActions.refreshAccount(application, false, false);
            ConfigApi.getInstance().fetch(StringDecoder.decode(""), new IResponse<JSONObject>() {
                @Override
                public void onSuccess(JSONObject response) {
                    try {
                        // A missing or empty value skips applyRemoteConfig. Any exception thrown
                        // while reading the response is printed and swallowed, so a malformed
                        // response leaves the SDK unstarted.
                        String value = response.getString(StringDecoder.decode(""));
                        if (!TextUtils.isEmpty(value)) {
                            applyRemoteConfig(value);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String error, String errorMessage) {
                    // A failed fetch is only logged and not retried, so the SDK stays unstarted
                    // unless another path starts it.
                    SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            });
        }, 5000);
    }

    /**
     * Must run before the other methods, because they read application and lifecycleHelper without
     * setting them.
     */
    public static void init(Application app, AppSdkHooks lifecycleHelper) {
        application = app;
        SdkBootstrap.lifecycleHelper = lifecycleHelper;

        // Initializes DebugManager at most once, so a second call to init keeps the debug mode
        // chosen the first time.
        if (!DebugManager.isInitialized()) {
            DebugManager.initialize(DebugChecker.isDebug());
        }
        SdkLog.init();
        // The launch guard runs on the executor rather than inline, so init returns without
        // waiting for it.
        AppExecutor.post(() -> LaunchGuard.guard());

        DebugChecker.isDebug();

        initInMainProcess();
        // Marks the daily flag 10 s after init. This runs later than fetchRemoteConfig's 5 s check
        // and earlier than the 13 s check in initInMainProcess.
        AppExecutor.postDelayed(() -> {
            DailyFlagStore.setShown(true);
            DailyFlagStore.markToday();
        }, 10000);
    }

    public static void initInMainProcess() {
        String currentProcessName = AppUtils.getCurProcessName(application);
        // Treats the process whose name equals the package name as the main process. All other
        // processes go to the else branch below.
        if (currentProcessName.equals(application.getPackageName())) {
            // Main process
            if (TextUtils.isEmpty(DeviceUtils.getActivityChannel())) {
                 // An empty stored activation channel updates the account state with true. The
                 // activation path later passes false once a channel has been stored.
                 AccountActions.updateState(application, true);
            }

            // Check ad readiness and initialize analytics
            AdReadyChecker.checkAdReadyAndCall(adReady -> {
                // checkStatus is true only for a new user who is not yet both activated and
                // ad-ready. Example: activated and ad-ready gives false. Not activated gives
                // isNewUser().
                boolean checkStatus = false;
                if (!DeviceUtils.isActivated() || !adReady) {
                    checkStatus = DeviceUtils.isNewUser();
                }
                // Enabled for a new user unless already activated with ad ready
                SensorsAnalyticsHelper.init(application, checkStatus, DebugChecker.isDebug());
                SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                SdkLog.log(StringDecoder.decode(""), StringDecoder.decode("") + checkStatus);
            });

            lifecycleHelper.setLogEnabled(application, true);

            // After 13 s, returns early if the daily flag is set or the config is already loaded.
            // Only an enabled but unloaded config reaches the body.
            AppExecutor.postDelayed(() -> {
                if (DailyFlagStore.isShown())
                    return;
                if (ConfigUtils.isConfigLoaded()) {
                    return;
                }

                if (ConfigUtils.isConfigEnabled()) {
                    SdkLog.mark();
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }, 13000);

            // Reset initialized flag
            initialized = false;

            // Check if activation needed and execute if required
            if (DeviceUtils.shouldCheckActivation()) {
                // initialized was just reset to false, so checkActivation's early return cannot
                // skip this call.
                checkActivation();
            }
        } else if (!TextUtils.isEmpty(DeviceUtils.getActivityChannel()) && DeviceUtils.isNewUser()) {
            // Other process with a new user: resume unless activated with ad ready
            AdReadyChecker.checkAdReadyAndCall(adReady -> {
                // In a secondary process with a known channel and a new user, resumes the hooks
                // unless the device is both ad-ready and activated.
                if (adReady && DeviceUtils.isActivated()) {
                    return;
                }
                lifecycleHelper.onAppResume(application);
            });
        }
    }

    public static void checkState() {
        DeviceUtils.isActivated();
    }

    /**
     * Start SDK
     */
    public static void startSdk() {
        // Runs only when both static fields are set and initialized is false. Setting the flag at
        // the end makes later calls no-ops until initInMainProcess resets it.
        if (lifecycleHelper != null && application != null && !initialized) {

            // The order is: logging off, exit, identify the user, start, debug off, then resume.
            // startSdk and applyRemoteConfig repeat the start and resume part of this sequence.
            lifecycleHelper.setLogEnabled(application, false);
            lifecycleHelper.onAppExit();
            SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            // Update user identity
            SensorsAnalyticsHelper.identifyUser(application);
            lifecycleHelper.onAppStart(application);
            lifecycleHelper.setDebugMode(application, false);
            lifecycleHelper.onAppResume(application);
            // Update initialized flag
            initialized = true;
        }
    }

    /**
     * Check activation channel status and process activation if needed
     */
    public static void checkActivation() {
        // Does nothing once startSdk has set initialized.
        if (initialized) {
            return;
        }
        // A stored channel for a new user starts the SDK locally, without querying the server.
        if (!TextUtils.isEmpty(DeviceUtils.getActivityChannel()) && DeviceUtils.isNewUser()) {
            SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            AdReadyChecker.checkAdReadyAndCall(new AdReadyChecker.ReadyCallback() {
                @Override
                public void call(boolean isReady) {
                    // When ads are already ready, this branch only logs. Otherwise it starts the
                    // SDK, and if the device is still not activated it posts onAppCreate to the
                    // main thread.
                    if (isReady) {
                        SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                        startSdk();
                        checkState();
                        if (!DeviceUtils.isActivated()) {
                            AppExecutor.postToMain(new Runnable() {
                                @Override
                                public void run() {
                                    SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                    getLifecycleHelper().onAppCreate(getApplication());
                                }
                            });
                        }
                    }
                }
            });
        } else {
            SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));

            if (DebugChecker.isDebug()) {
                AccountActions.recordVersion(VersionProvider.getVersion(application));
            }
            // Debug mode is turned on before the query. startSdk turns it back off.
            lifecycleHelper.setDebugMode(application, true);

            SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));

            // Query activation channel from remote server
            AccountActions.queryActivation(bean -> {
                // A null bean or an empty channel goes to the else branch, which marks a nature
                // channel and falls back to remote config.
                if (bean != null && !TextUtils.isEmpty(bean.activityChannel)) {
                    SdkLog.log(StringDecoder.decode(""), StringDecoder.decode("") + bean.activityChannel
                            + StringDecoder.decode("") + bean.isNatureChannel);

                    DeviceUtils.setNatureChannel(bean.isNatureChannel);

                    // Needs a non-null AppConfig2 instance and neither a blocked config nor a
                    // blocked bean. Otherwise only the channel values are logged and nothing
                    // starts.
                    if (AppConfig2.getInstance() != null && !AppConfig2.getInstance().isBlocked()
                            && !AccountActions.isBlocked(bean)) {
                        if (bean.code == 200) {
                            // An already activated device only logs, so the channel is stored and
                            // the SDK started at most once per activation.
                            if (!DeviceUtils.isActivated()) {
                                AccountActions.updateState(application, false);

                                SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                DeviceUtils.setActivityChannel(bean.activityChannel);

                                SensorsAnalyticsHelper.registerSuperProperty(bean.activityChannel);

                                // Set as activated after successful query
                                DeviceUtils.setActivated(true);
                                startSdk();

                                // The channel from the bean is passed to initAd. Success re-runs
                                // checkState, and failure is ignored.
                                lifecycleHelper.initAd(application, true, bean.activityChannel, bean.isNatureChannel, new IResponse<Object>() {
                                    @Override
                                    public void onSuccess(Object result) {
                                        checkState();
                                    }

                                    @Override
                                    public void onFailure(String error, String errorMessage) {
                                    }
                                });

                                if (!DeviceUtils.isActivated()) {
                                    SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                                    lifecycleHelper.onAppCreate(application);
                                }
                            } else {
                                SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                            }
                        } else {
                            // Any code other than 200 with a usable channel takes the same
                            // remote-config fallback as an empty channel.
                            SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                            // Response code is not 200, fetch remote configuration
                            fetchRemoteConfig();
                        }
                    } else {
                        SdkLog.log(StringDecoder.decode(""), StringDecoder.decode("")
                                + bean.activityChannel + StringDecoder.decode("")
                                + bean.isNatureChannel);
                    }
                } else {
                    // Activation channel is empty
                    DeviceUtils.setNatureChannel(true);
                    SdkLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    // Need to fetch remote configuration
                    fetchRemoteConfig();
                }
            });
        }
    }

    public static AppSdkHooks getLifecycleHelper() {
        return lifecycleHelper;
    }

    /**
     * Apply remote configuration
     */
    public static void applyRemoteConfig(String rule) {
        // Uses the same guard as startSdk but never sets initialized, so each successful config
        // fetch can run this again.
        if (lifecycleHelper != null && application != null && !initialized) {
            String logPrefix = StringDecoder.decode("");
            SdkLog.log(logPrefix + StringDecoder.decode(""),
                    logPrefix + StringDecoder.decode("") + rule);
            lifecycleHelper.setLogEnabled(application, false);

            // Resets the account state where startSdk calls onAppExit. It then reports the cached
            // daily value after resuming.
            AccountActions.resetState();

            // Sensors identity
            SensorsAnalyticsHelper.identifyUser(application);

            // AppStart
            lifecycleHelper.onAppStart(application);
            lifecycleHelper.setDebugMode(application, false);
            lifecycleHelper.onAppResume(application);

            SdkLog.report(DailyFlagStore.getCachedValue(), StringDecoder.decode(""));
        }
    }

    /**
     * Returns the same field as getLifecycleHelper.
     */
    public static AppSdkHooks getSdkHooks() {
        return lifecycleHelper;
    }

}
