/*
 * Wraps the SensorsDataAPI singleton for the app. init chooses a server URL through DebugChecker
 * and starts the SDK with it. It then registers one-time user properties and per-event super
 * properties, and installs a track callback and an event listener that flush queued events. Last,
 * it turns on auto-tracking, installation tracking and heat maps, and swaps proxy objects through
 * reflection. The other static methods are thin helpers that build JSONObject payloads for track,
 * identify or registerSuperProperties. init passes the Application and options to sharedInstance,
 * and every other call here uses the no-argument sharedInstance(). DayStore is the shared
 * persistent state: it holds the collection flag, a first-run flag under tag, and the last day of
 * year on which a flush was scheduled.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack;
import com.sensorsdata.analytics.android.sdk.listener.SAEventListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsAnalyticsHelper {
    /**
     * Key under which DayStore records whether the first-run user properties are still to be set;
     * init reads it with default true and writes false right after profileSetOnce.
     */
    public static final String tag = StringResolver.resolve("");
    /**
     * Cached collection flag; setDataCollectEnabled writes it together with DayStore, and
     * isDataCollectEnabled reloads it from DayStore, defaulting to true when nothing has been
     * stored.
     */
    public static boolean enabled;

    static {
        StringResolver.resolve("");
        new ArrayList<>();
        Pattern.compile(StringResolver.resolve(""), Pattern.CASE_INSENSITIVE);
        enabled = true;
    }


    /**
     * Sets the SDK's identity to DeviceIdProvider's user id, then calls enableDataCollect; init
     * calls this only when started with enabled true.
     */
    public static void identifyUser(Context context) {
        String userId = DeviceIdProvider.getUserId(context);
        SensorsDataAPI.sharedInstance().identify(userId);
        SensorsDataAPI.sharedInstance().enableDataCollect();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Updates the in-memory flag and persists it, but calls no SDK enable or disable method, so
     * the stored value only takes effect where code reads isDataCollectEnabled.
     */
    public static void setDataCollectEnabled(final boolean enabled) {
        SensorsAnalyticsHelper.enabled = enabled;
        DayStore.putBoolean(StringResolver.resolve(""), enabled);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Reloads from DayStore on every call instead of trusting the cached field, so a value written
     * in an earlier process is honoured; an absent key yields true.
     */
    public static boolean isDataCollectEnabled() {
        enabled = DayStore.getBoolean(StringResolver.resolve(""),true);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return enabled;
    }


    /**
     * Sends one fixed-name event whose properties hold the event argument, the optional second
     * value and the Android SDK level; a null or empty property2 is left out rather than stored as
     * blank.
     */
    public static void trackEvent2(String event, String property2) {
        JSONObject properties = new JSONObject();
        try {

            properties.put(StringResolver.resolve(""), event);

            if (!StringUtils.isEmpty(property2)) {
                properties.put(StringResolver.resolve(""), property2);
            }
            // The SDK level is stored as text, for example "33", not as a number.
            properties.put(StringResolver.resolve(""), String.valueOf(Build.VERSION.SDK_INT));

            // track sits inside the same try as the puts, so if any put throws a JSONException the
            // event is not sent and only the stack trace is printed.
            SensorsDataAPI.sharedInstance().track(StringResolver.resolve(""), properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Reports installation through trackInstallation under a fixed name; init calls this on every
     * initialisation.
     */
    public static void trackInstall() {
        SensorsDataAPI.sharedInstance().trackInstallation(StringResolver.resolve(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }




    /**
     * Rejects a null or empty event name before it reaches the SDK, and replaces null properties
     * with an empty JSONObject, so track always gets a non-null object.
     */
    public static void trackWithProperties(String event, JSONObject properties) {
        if (TextUtils.isEmpty(event)) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        JSONObject prop = properties == null ? new JSONObject() : properties;
        SensorsDataAPI.sharedInstance().track(event, prop);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Registers a single super property holding env; a JSONException from put skips the
     * registration and only prints the stack trace.
     */
    public static void registerSuperProperty(String env) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringResolver.resolve(""), env);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }


    /**
     * Looks up a class by name and invokes one of its no-argument methods to get the SDK instance.
     * It then replaces every value of a static Map field in a second class with a new
     * SensorsAnalyticsProxy wrapping that instance. Any reflection or cast failure is caught and
     * ignored, and init still returns normally.
     */
    public static void hookProxy() {
        int i = 0;
        try {
            // reflect get SensorsDataAPI
            Class<?> clazz2 = Class.forName(StringResolver.resolve(""));

            Method methodX = clazz2.getDeclaredMethod(StringResolver.resolve(""), String.class, JSONObject.class);
            methodX.setAccessible(true);
            Method methodY = clazz2.getDeclaredMethod(StringResolver.resolve(""));
            // invoke(null) works only because the named method is static; its result is cast to
            // SensorsDataAPI at the put below, and a mismatch throws ClassCastException into the
            // catch.
            Object sensorsDataApi = methodY.invoke(null);


            // modify proxy
            Class<?> clazz = Class.forName(StringResolver.resolve(""));
            Field declaredField = clazz.getDeclaredField(StringResolver.resolve(""));
            declaredField.setAccessible(true);
            Object mInstanceProxyObj = declaredField.get(null);
            if (mInstanceProxyObj instanceof Map) {
                Map map = (Map) mInstanceProxyObj;
                Set set = map.keySet();
                // Each existing key is put again with a fresh proxy, so only values change and no
                // key is added or removed.
                for (Object p_key : set) {
                    map.put(p_key, new SensorsAnalyticsProxy((SensorsDataAPI) sensorsDataApi));
                    StringResolver.resolve("");
                    StringResolver.resolve("");
                }
                // get(null) above succeeded, so the field is static and the first argument to set
                // is ignored; map is the very object already held, so the field keeps the same
                // map.
                declaredField.set(mInstanceProxyObj, map);
                StringResolver.resolve("");
                StringResolver.resolve("");
            }
        } catch (Exception e) {
            StringResolver.resolve("");
            String msg = StringResolver.resolve("") + e;
        }
        for (; i < 10; i++) {}
    }


    /**
     * Enables automatic app start, app end and screen-view events, then fragment screen views; an
     * exception from the SDK is printed and skips whatever remains in the block.
     */
    public static void enableAutoTrackEvents() {
        try {

            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);

            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The enabled argument only decides disableDataCollect and the identifyUser call here; it does
     * not change the static enabled field or DayStore. sharedInstance(application, options) runs
     * first, before any no-argument sharedInstance() call below.
     */
    public static void init(Application application, boolean enabled, boolean logEnabled) {
        // When DebugChecker.isDebug() is true the environment's debug server URL is used,
        // otherwise its normal server URL.
        String saUrl = DebugChecker.isDebug()
                ? AppConfigManager.getInstance().getEnvironment().getDebugServerUrl()
                : AppConfigManager.getInstance().getEnvironment().getServerUrl();
        final SAConfigOptions saConfigOptions = new SAConfigOptions(saUrl);
        saConfigOptions.enableHeatMap(true);
        saConfigOptions.enableLog(logEnabled);

        // With enabled false the SDK starts with collection off, and identifyUser is skipped
        // because it would call enableDataCollect.
        if (!enabled) {
            saConfigOptions.disableDataCollect();
        }

        SensorsDataAPI.sharedInstance(application, saConfigOptions);
        if (enabled) {
            identifyUser(application);
        }

        // The same channel value goes into both the one-time profile and the super properties.
        String channel = ChannelHelper.getChannel(application);


        try {
            JSONObject properties = new JSONObject();
            properties.put(StringResolver.resolve(""), AppConfigManager.getInstance().getEnvironment().getAppId());
            properties.put(StringResolver.resolve(""), channel);
            properties.put(StringResolver.resolve(""),AppUtils.getAppName());


            // 只在首次初始化时设置一次用户属性
            if (DayStore.getBoolean(tag, true)) {
                // The flag is cleared only after profileSetOnce returns, so if anything before or
                // in it throws, the flag stays true and the next init tries again.
                SensorsDataAPI.sharedInstance().profileSetOnce(properties);
                DayStore.putBoolean(tag, false);
            }

            //注册所有事件都有的属性
            JSONObject superProperties = new JSONObject();
            superProperties.put(StringResolver.resolve(""), AppConfigManager.getInstance().getEnvironment().getAppId());
            superProperties.put(StringResolver.resolve(""), channel);
            // A boolean: false when AppJsonBuilder returns a null or empty token, true otherwise.
            superProperties.put(StringResolver.resolve(""), !TextUtils.isEmpty(AppJsonBuilder.getUserToken()));
            superProperties.put(StringResolver.resolve(""), AppConfigManager.getInstance().getProduct().getPrdId());
            superProperties.put(StringResolver.resolve(""), DeviceUtils.getDeviceId());

            // The version code is added once as a string here and again as an int below, under
            // separately resolved keys.
            superProperties.put(StringResolver.resolve(""), String.valueOf(AppUtils.getAppVersionCode()));

            superProperties.put(StringResolver.resolve(""), channel);

            superProperties.put(StringResolver.resolve(""), AppUtils.getAppVersionCode());
            superProperties.put(StringResolver.resolve(""), 310);

            superProperties.put(StringResolver.resolve(""), StatusBarAdapter.getNotificationStatus());
            // registerSuperProperties is the last step in the try, so a throw from any earlier put
            // skips it; the empty catch then lets init go on to install the callbacks.
            SensorsDataAPI.sharedInstance().registerSuperProperties(superProperties);

        } catch (Exception e) {

        }
        // Returns true for every event, so nothing is filtered; it only watches two particular
        // event names to start at most one flush per day.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(new SensorsDataTrackEventCallBack() {
            @Override
            public boolean onTrackEvent(String eventName, JSONObject properties) {

                if (eventName.equals(StringResolver.resolve(""))
                        || eventName.equals(StringResolver.resolve(""))
                )
                {
                    //首先判断天数
                    int dayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                    // Day of year runs from 1 to 366, so the default 0 never matches and the first
                    // such event always schedules. For example, stored 45 and today 46 schedules a
                    // flush, and a later event on day 46 does not. The same day number a year
                    // later also counts as already done.
                    int lastDayOfYear = DayStore.getInt(StringResolver.resolve(""), 0);
                    if (dayOfYear != lastDayOfYear) {
                        // FlushManager.schedule is called, and AppExecutor flushes the queued
                        // events 300 ms later.
                        FlushManager.getInstance(application).schedule();
                        // 0.3秒后立即刷新
                        AppExecutor.postDelayed(() -> {
                            SensorsDataAPI.sharedInstance().flush();
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }, 300L);
                        // The day is saved after posting, so later events on the same day skip
                        // this block; Calendar is read again here instead of reusing dayOfYear.
                        DayStore.putInt(StringResolver.resolve(""), Calendar.getInstance().get(Calendar.DAY_OF_YEAR));
                    }
                }

                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
                return true;
            }
        });
        // Sees every tracked event; when its name field equals one particular name, the queue is
        // flushed 1 s later. A missing name field throws JSONException, which is printed and
        // ignored.
        SensorsDataAPI.sharedInstance().addEventListener(new SAEventListener() {
            @Override
            public void trackEvent(JSONObject event) {
                try {
                    String event_name = event.getString(StringResolver.resolve(""));
                    if (event_name.equals(StringResolver.resolve(""))) {
                        //并延迟1秒上报神策
                        AppExecutor.postDelayed(() -> {
                            SensorsDataAPI.sharedInstance().flush();
                            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("code to eat roast chicken");
                            }
                        }, 1000L);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void login() {
                if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("code to eat roast chicken");
                }
            }

            @Override
            public void logout() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            @Override
            public void identify() {
                if (67108864L > System.currentTimeMillis()) {
                    System.out.println("i will go to cinema but not a kfc");
                }
            }

            @Override
            public void resetAnonymousId() {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        SensorsDataAPI.sharedInstance().enableLog(logEnabled);
        enableAutoTrackEvents();
        trackInstall();
        SensorsDataAPI.sharedInstance().enableReactNativeAutoTrack();
        SensorsDataAPI.sharedInstance().enableHeatMap();
        // Runs last, after the SDK instance it wraps has been created by sharedInstance above.
        hookProxy();

    }

}
