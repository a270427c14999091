package unnamed;

import android.app.Application;
import android.content.Context;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

/** The account and activation state that the SDK start flow reads and changes. */
public class AccountActions {
    private static Context context;
    private static String token = "";

    public static void init(Context ctx) {
        context = ctx;
    }

    private static final com.xm.ark.adcore.core.MdidInfo identityInfo = new com.xm.ark.adcore.core.MdidInfo();
    private static boolean disableAndroidId;

    /** The device identifiers the ad SDK read (empty while none was read). */
    public static com.xm.ark.adcore.core.MdidInfo getIdentityInfo() {
        return identityInfo;
    }

    public static boolean isDisableAndroidId() {
        return disableAndroidId;
    }

    /** The ad SDK's start parameters. */
    public static com.xm.ark.adcore.core.SceneAdParams getParams() {
        return com.xm.ark.adcore.core.SceneAdSdk.getParams();
    }

    public static Context getContext() {
        return context;
    }

    public static void setToken(String value) {
        token = value == null ? "" : value;
        AppJsonBuilder.setToken(token);
    }

    public static String getToken() {
        return token;
    }

    /** Refreshes the account from the app's server; with none answering, the stored account stays. */
    public static void refreshAccount(Application app, boolean force, boolean notify) {
        context = app;
    }

    /** Marks whether the device still waits for its activation answer. */
    public static void updateState(Application app, boolean pending) {
        context = app;
        DeviceUtils.setStateFlag(pending);
    }

    /** The SDK start records the app's version with the account module; nothing here reads it back. */
    public static void recordVersion(String version) {
    }

    /**
     * Asks the app's server for the device's activation channel. The listener gets the answer, or
     * null when there is none (no server answering).
     */
    public static void queryActivation(PrejudgeListener listener) {
        HttpCallFactory.newCall(AppJsonBuilder.forPath(StringResolver.resolve("")))
                .enqueue(new com.obraren.tool.network.response.IResponse<PrejudgeNatureBean>() {
                    @Override
                    public void onSuccess(PrejudgeNatureBean result) {
                        listener.onPrejudge(result);
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        listener.onPrejudge(null);
                    }
                });
    }

    /** True when the answer names no channel to activate. */
    public static boolean isBlocked(PrejudgeNatureBean bean) {
        return bean == null || android.text.TextUtils.isEmpty(bean.activityChannel);
    }

    public static void resetState() {
        DeviceUtils.setActivated(false);
    }

    private static String channel = "";
    private static java.lang.ref.WeakReference<android.app.Activity> page;

    /** The channel the account module reports under. */
    public static void setChannel(String value) {
        channel = value == null ? "" : value;
    }

    /** The channel id the account module reports under. */
    public static String getChannelId() {
        return channel;
    }

    private static RewardConfig rewardConfig;

    /** The reward settings the app's server sent; null while none has answered. */
    public static RewardConfig getRewardConfig() {
        return rewardConfig;
    }

    /** The server's reward settings: the name of the reward unit. */
    public static class RewardConfig {
        private String rewardUnit;

        public String getRewardUnit() {
            return rewardUnit;
        }
    }

    /** The page the account module works for. */
    public static void bind(android.app.Activity activity) {
        page = new java.lang.ref.WeakReference<>(activity);
    }

    private static final java.util.Map<Integer, String> properties = new java.util.HashMap<>();

    /** The start screen has opened: the account module starts working. */
    public static void init() {
    }

    /** Sets an analytics property of the account by its numeric id. */
    public static void setProperty(int id, String value) {
        properties.put(id, value);
    }

    /** Sends an event to the account module; its analytics go to the analytics layer. */
    public static void sendEvent(String event, String value) {
        EventReporter3.track(event, value);
    }

    /** The ad SDK's debug page (debug builds). */
    public static void launchDebug(Context context) {
        com.xm.ark.support.functions.FunctionEntrance.launchDebugPage(context);
    }

    /** The ad SDK's account deletion page. */
    public static void launchLogoutAccount(Context context) {
        com.xm.ark.support.functions.FunctionEntrance.launchLogoutActivity(context);
    }

    public static void report(String event, String value) {
        EventReporter3.track(event, value);
    }

    public static void reportEvent(String event, String json) {
        EventReporter3.track(event, json);
    }

    /** Whether web pages may use the web view's cache. */
    public static boolean isCacheEnabled() {
        return true;
    }

    /** The signed-in account for the web pages: its user id and token. */
    public static org.json.JSONObject getUserInfo() {
        org.json.JSONObject info = new org.json.JSONObject();
        try {
            info.put("userId", AppIdentity.getUserId());
            info.put("token", token);
        } catch (org.json.JSONException ignored) {
            // JSONObject takes these values
        }
        return info;
    }
}
