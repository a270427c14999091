/*
 * Holds SDK settings in a mutable object of public fields that the nested builder fills. Callers
 * set values on SdkConfigBuilder through its setX methods or its fluent aliases, which write
 * builder fields and return the builder. build() then creates a new SdkConfig and copies every
 * builder field into it through the static two-argument setters at the bottom of the class. After
 * copying, build passes the log flag to two static setLogEnabled calls and, when no proxy host was
 * given, reuses apiHost as the proxy host. The getters only return stored fields, which stay
 * public and can also be read or changed directly.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.elravo.keeplivedemo.NotificationConfig;

import java.util.List;

/**
 * The class does no work at construction. A bare new SdkConfig() keeps the initializers below: ""
 * for deeplink, label, subTag, proxyHost, prefix, apiHost and locale, "200000" for timeoutValue,
 * the literal URLs, zero or false for primitives, and null for the other references. A built
 * instance takes the builder's values instead. Where the two defaults differ, the result depends
 * on how the object was made: maxRetries is 1 from the builder and 0 here, and autoTrack is true
 * from the builder and false here.
 */
public class SdkConfig {
    /**
     * Read through isAutoTrack(). The builder writes it from autoInit.
     */
    public boolean autoTrack;

    /**
     * No getter reads this flag, so callers read the public field. The builder's debug(v) sets it
     * together with debugEnabled, while setLogEnabled sets only this one.
     */
    public boolean logEnabled;
    public boolean debugEnabled;

    /**
     * Comes from the builder's deeplink, which both agreementUrl and setDeeplink write. It stays
     * "" when neither is called.
     */
    public String deeplink = "";
    public String packageName;
    /**
     * Copied by reference from the builder. The builder can only receive it by assigning its
     * public notificationConfig field before build().
     */
    public NotificationConfig notificationConfig;

    /**
     * Written by netMode or setFlags on the builder. It stays 0 when neither is called.
     */
    public int flags = 0;

    /**
     * Copied from the builder, where it starts false and changes only by assigning the builder's
     * public field directly.
     */
    public boolean crashReport;
    /**
     * No getters read region, environment or serverUrlPrefix. They come from rewardAdId/setRegion,
     * bannerAdId/setEnvironment and feedAdId respectively.
     */
    public String region;
    public String environment;
    public String serverUrlPrefix;

    /**
     * Returns schemeUrl, which the builder fills from privacyUrl. It is null when privacyUrl was
     * never called, because neither class gives the field an initial value.
     */
    public String getSchemeUrl() {
        String result = schemeUrl;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    public String schemeUrl;
    /**
     * Holds the value passed to the builder's channelName, and "" otherwise.
     */
    public String label = "";

    /**
     * Typed Object. The builder's appIcon(int) autoboxes its argument into an Integer here, so
     * readers must cast, as in (Integer) extra.
     */
    public Object extra;

    /**
     * Filled from the builder's splashAdId or setSubTag.
     */
    public String subTag = "";
    /**
     * A String kept apart from the int timeoutMillis. Both classes start it at "200000", and
     * nothing in this class parses it into a number.
     */
    public String timeoutValue = "200000";
    /**
     * Copied by reference. The builder can only receive it by assigning its public callback field.
     */
    public SdkCallback callback;

    /**
     * No getter reads it. A built config gets the builder's non-empty default unless userAgent or
     * setTitle replaced it.
     */
    public String title;

    /**
     * Returns sensorsUrl, which the builder's releaseFlag or setSensorsUrl can replace. Otherwise
     * the builder's default equals the initializer below.
     */
    public String getSensorsUrl() {
        String result = sensorsUrl;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }
    /**
     * Returns sensorsTestUrl, which the builder's debugFlag or setSensorsTestUrl can replace.
     */
    public String getSensorsTestUrl() {
        String result = sensorsTestUrl;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    // 正式地址
    public String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=demo_app";
    // 测试地址
    public String sensorsTestUrl = "http://sensorstest.analytics.example/sa?project=demo_app_test";

    /**
     * After build() this holds either the builder's non-empty proxyHost or the builder's apiHost.
     * It can therefore be "" or null only when apiHost was.
     */
    public String proxyHost = "";

    /**
     * Written by the builder's adAppKey or setResultKey. No getter reads it.
     */
    public String resultKey;

    /**
     * Written by the builder's defaultChannel or setIgnoreNetwork.
     */
    public boolean ignoreNetwork = false;

    /**
     * These four URLs are set only by their initializers. The builder holds no copies and build()
     * never writes them, so every built config carries these values unless a caller reassigns the
     * public fields afterwards.
     */
    public String huyiUrl = "https://tool.service.example/";
    public String huyiTestUrl = "https://testtool.service.example/";
    public String huyiBackupUrl = "https://tool.service.example/";
    public String huyiTestBackupUrl = "https://testtool.service.example/";

    /**
     * Returns apiHost, which build() also uses as the fallback value for proxyHost.
     */
    public String getApiHost() {
        String result = apiHost;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Starts as "" here and in the builder, and is filled by the builder's setApiHost.
     */
    public String apiHost = "";
    /**
     * The annotation only informs tooling. build() copies the builder's value without a check, so
     * launchActivity or setStartActivity must run before build() for the field to be non-null.
     */
    @NonNull
    public Class<?> startActivity;
    /**
     * The same rule applies here. The builder fills this field through splashActivity or
     * setServiceClass.
     */
    @NonNull
    public Class<?> serviceClass;

    /**
     * Read back through getChannelId(). The builder writes it from channelId or setChannel.
     */
    public String channel;
    public String sdkName;
    public String productId;
    /**
     * A built config gets 1 unless setMaxRetries changed it. A bare instance starts at 0.
     */
    public int maxRetries;
    /**
     * The builder starts this at "1" and replaces it through versionCode(v). No getter reads it.
     */
    public String versionCode;
    public String userId;
    /**
     * Written by the builder's adAppId or setToken.
     */
    public String token;
    public String prefix = "";
    public SdkListener listener;
    /**
     * Holds the builder's list itself, not a copy. The list is null when the builder's public
     * field was never assigned.
     */
    public List<Class<?>> ignoredActivities;
    /**
     * Written by the builder's versionName.
     */
    public String appVersion;
    /**
     * The builder can only change this by assigning its public field, so a built config usually
     * carries 0 here.
     */
    public int timeoutMillis;
    /**
     * The builder starts this at "", so a built config holds "" rather than null unless
     * setAppId(null) was called.
     */
    @NonNull
    public String appId;

    public boolean isEncrypted() {
        boolean result = encrypted;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * The builder's deviceTag or setDeviceId writes this, and the builder's default is "".
     */
    public String deviceId;
    public boolean encrypted;
    /**
     * Written by the builder's appKey or setSecret. It is null when neither is called.
     */
    public String secret;

    /**
     * Returns true for a built config unless autoInit(false) ran, because the builder's default is
     * true. It returns false for a bare new SdkConfig().
     */
    public boolean isAutoTrack() {
        boolean result = autoTrack;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns locale, which is "" by default in both classes.
     */
    public String getLocale() {
        String result = locale;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns the stored list object itself, so a caller sees any later change made through the
     * builder's reference.
     */
    public List<Class<?>> getIgnoredActivities() {
        List<Class<?>> result = ignoredActivities;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns the class given to launchActivity or setStartActivity, or null when neither ran
     * before build().
     */
    public Class<?> getStartActivity() {
        Class<?> result = startActivity;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the int set by netMode or setFlags. No bit meanings are applied here.
     */
    public int getFlags() {
        int result = flags;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns timeoutMillis. This stays 0 unless the builder's public timeoutMillis field was
     * assigned before build().
     */
    public int getTimeoutMillis() {
        int result = timeoutMillis;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * For example, a fresh builder built with no setMaxRetries call gives 1, and setMaxRetries(3)
     * gives 3.
     */
    public int getMaxRetries() {
        int result = maxRetries;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns the listener copied from the builder's public field, or null when that field was
     * never assigned.
     */
    public SdkListener getListener() {
        SdkListener result = listener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns the callback copied from the builder's public field, or null when that field was
     * never assigned.
     */
    public SdkCallback getCallback() {
        SdkCallback result = callback;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    public String locale = "";

    /**
     * For example, with apiHost "h" and no setProxyHost call this returns "h". After
     * setProxyHost("p") it returns "p".
     */
    public String getProxyHost() {
        String result = proxyHost;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns debugEnabled, which on the builder is written only by debug(v).
     */
    public boolean isDebugEnabled() {
        boolean result = debugEnabled;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the value from the builder's productId(v), or null because neither class has a
     * default.
     */
    public String getProductId() {
        String result = productId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the flag set by the builder's defaultChannel or setIgnoreNetwork.
     */
    public boolean isIgnoreNetwork() {
        boolean result = ignoreNetwork;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the value from agreementUrl or setDeeplink, or "" when neither ran.
     */
    public String getDeeplink() {
        String result = deeplink;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Like the other three huyi getters, this returns the field initializer unless the public
     * field was reassigned.
     */
    public String getHuyiTestUrl() {
        String result = huyiTestUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public String getHuyiTestBackupUrl() {
        String result = huyiTestBackupUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public String getHuyiUrl() {
        String result = huyiUrl;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    public String getHuyiBackupUrl() {
        String result = huyiBackupUrl;
        for (int i = 0; i < 10; i++) {}
        return result;
    }
    /**
     * Returns the value from the builder's userAgentSuffix or setPrefix, or "" when neither ran.
     */
    public String getPrefix() {
        String result = prefix;
        for (int i = 0; i < 10; i++) {}
        return result;
    }

    /**
     * Returns the String form "200000" unless setTimeoutValue changed it.
     */
    public String getTimeoutValue() {
        String result = timeoutValue;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Returns what the builder's channelName stored.
     */
    public String getLabel() {
        String result = label;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }

    /**
     * Returns what the builder's splashAdId or setSubTag stored.
     */
    public String getSubTag() {
        String result = subTag;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return result;
    }

    /**
     * Returns channel, which is written by the builder's channelId or setChannel.
     */
    public String getChannelId() {
        String result = channel;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    /**
     * Returns the value from the builder's appName or setSdkName. It is null by default.
     */
    public String getSdkName() {
        String result = sdkName;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return result;
    }

    /**
     * Every field is public and has a default. The setX methods and the fluent aliases write these
     * fields and return this, so calls chain, and the last write to a field wins (appId("a") then
     * setAppId("b") gives "b"). Six fields can only be set by direct assignment:
     * ignoredActivities, timeoutMillis, callback, listener, crashReport and notificationConfig.
     */
    public static final class SdkConfigBuilder {

        public List<Class<?>> ignoredActivities;

        /**
         * Starts as "" so that a built config keeps a non-null appId unless one is set to null.
         */
        @NonNull
        public String appId = "";
        @NonNull
        public Class<?> startActivity;
        @NonNull
        public Class<?> serviceClass;
        public String locale = "";
        public String sdkName;
        public String serverUrlPrefix;
        public String deviceId = "";
        public String proxyHost = "";
        /**
         * Starts as "1", which the versionCode(v) alias replaces.
         */
        public String versionCode = "1";
        public String userId = "";
        public String token = "";
        public String prefix = "";
        public SdkCallback callback;
        public String appVersion = "";
        public String sensorsUrl = "https://sensors.analytics.example:4006/sa?project=demo_app";
        public String sensorsTestUrl = "http://sensorstest.analytics.example/sa?project=demo_app_test";
        public int timeoutMillis;
        public String channel;
        public String apiHost = "";
        public boolean ignoreNetwork = false;
        public int flags = 0;
        public String subTag = "";
        public String productId;
        /**
         * Starts at 1, so a built config retries once by this count unless setMaxRetries runs.
         */
        public int maxRetries = 1;
        public String schemeUrl;
        public String deeplink = "";
        /**
         * This non-empty default reaches every built config whose caller skips userAgent and
         * setTitle.
         */
        public String title = "17305_prdid_";
        /**
         * Starts true. Only autoInit(false) turns it off.
         */
        public boolean autoTrack = true;
        public String packageName = "";
        public String environment = "";
        public SdkListener listener;
        public String secret;
        public String timeoutValue = "200000";
        public boolean debugEnabled;
        public boolean crashReport = false;

        public NotificationConfig notificationConfig;

        public boolean logEnabled;
        public String region = "";

        public String label = "";
        public Object extra;
        public boolean encrypted;

        public String resultKey;

        /**
         * The appId(v) alias delegates here, so both names write the same field.
         */
        public SdkConfigBuilder setAppId(@NonNull String appId) {
            this.appId = appId;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * The adAppKey alias delegates here.
         */
        public SdkConfigBuilder setResultKey(String resultKey) {
            this.resultKey = resultKey;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }
        public SdkConfigBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * The parameter is named clazz, so the assignment needs no this.
         */
        public SdkConfigBuilder setStartActivity(@NonNull Class<?> clazz) {
            startActivity = clazz;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * The splashActivity alias delegates here.
         */
        public SdkConfigBuilder setServiceClass(@NonNull Class<?> clazz) {
            serviceClass = clazz;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }
        /**
         * The bannerAdId alias delegates here.
         */
        public SdkConfigBuilder setEnvironment(String environment) {
            this.environment = environment;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        public SdkConfigBuilder setEncrypted(boolean encrypted) {
            this.encrypted = encrypted;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }
        public SdkConfigBuilder setDeviceId(String deviceId) {
            this.deviceId = deviceId;
            for (int i = 0; i < 10; i++) {}
            return this;
        }
        public SdkConfigBuilder setDeeplink(String deeplink) {
            this.deeplink = deeplink;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public SdkConfigBuilder setIgnoreNetwork(boolean ignoreNetwork) {
            this.ignoreNetwork = ignoreNetwork;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public SdkConfigBuilder setLocale(String locale) {
            this.locale = locale;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * The appKey alias delegates here.
         */
        public SdkConfigBuilder setSecret(String secret) {
            this.secret = secret;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Negative or zero values are stored as given, with no range check.
         */
        public SdkConfigBuilder setMaxRetries(int maxRetries) {
            this.maxRetries = maxRetries;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        /**
         * The value is stored as text with no parsing. It does not affect timeoutMillis.
         */
        public SdkConfigBuilder setTimeoutValue(String timeoutValue) {
            this.timeoutValue = timeoutValue;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public SdkConfigBuilder setPrefix(String prefix) {
            this.prefix = prefix;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }
        public SdkConfigBuilder setSensorsTestUrl(String sensorsTestUrl) {
            this.sensorsTestUrl = sensorsTestUrl;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        /**
         * A non-empty value set here prevents build() from substituting apiHost.
         */
        public SdkConfigBuilder setProxyHost(String proxyHost) {
            this.proxyHost = proxyHost;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        /**
         * Writes only logEnabled. debug(v) can overwrite this later in the chain.
         */
        public SdkConfigBuilder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        /**
         * The value set here also becomes the proxy host when proxyHost stays empty.
         */
        public SdkConfigBuilder setApiHost(String apiHost) {
            this.apiHost = apiHost;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public SdkConfigBuilder setToken(String token) {
            this.token = token;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public SdkConfigBuilder setSdkName(String sdkName) {
            this.sdkName = sdkName;
            for (int i = 0; i < 10; i++) {}
            return this;
        }

        public SdkConfigBuilder setUserId(String userId) {
            this.userId = userId;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public SdkConfigBuilder setRegion(String region) {
            this.region = region;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public SdkConfigBuilder setSensorsUrl(String sensorsUrl) {
            this.sensorsUrl = sensorsUrl;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public SdkConfigBuilder setSubTag(String subTag) {
            this.subTag = subTag;
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return this;
        }

        public SdkConfigBuilder setFlags(int flags) {
            this.flags = flags;
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return this;
        }

        public SdkConfigBuilder setTitle(String title) {
            this.title = title;
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return this;
        }

        public SdkConfigBuilder setChannel(String channel) {
            this.channel = channel;
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return this;
        }

        /**
         * Each call makes a fresh SdkConfig. Strings and primitives are copied by value. The list,
         * callback, listener, extra, notificationConfig and class fields are shared by reference
         * with the builder and with any other config it builds.
         */
        // The fluent names that CleanerApplication.buildConfig() calls, each onto the field that holds it.
        public SdkConfigBuilder appName(String v) { sdkName = v; return this; }
        /**
         * Sets debugEnabled and logEnabled together, so the order relative to setLogEnabled
         * matters. debug(true).setLogEnabled(false) ends with debugEnabled true and logEnabled
         * false, while the reverse order leaves both true.
         */
        public SdkConfigBuilder debug(boolean v) { debugEnabled = v; logEnabled = v; return this; }
        public SdkConfigBuilder netMode(int v) { flags = v; return this; }
        /**
         * Writes the productId field directly. Because the field and method share a name, the
         * field needs no this.
         */
        public SdkConfigBuilder productId(String v) { productId = v; return this; }
        public SdkConfigBuilder versionName(String v) { appVersion = v; return this; }
        public SdkConfigBuilder versionCode(String v) { versionCode = v; return this; }
        public SdkConfigBuilder appId(String v) { return setAppId(v); }
        public SdkConfigBuilder appKey(String v) { return setSecret(v); }
        /**
         * releaseFlag and debugFlag route to sensorsUrl and sensorsTestUrl, so the built config
         * exposes them through getSensorsUrl and getSensorsTestUrl.
         */
        public SdkConfigBuilder releaseFlag(String v) { return setSensorsUrl(v); }
        public SdkConfigBuilder debugFlag(String v) { return setSensorsTestUrl(v); }
        public SdkConfigBuilder channelId(String v) { return setChannel(v); }
        public SdkConfigBuilder channelName(String v) { label = v; return this; }
        /**
         * The int is autoboxed to Integer and stored in the Object field extra.
         */
        public SdkConfigBuilder appIcon(int v) { extra = v; return this; }
        public SdkConfigBuilder adAppId(String v) { return setToken(v); }
        public SdkConfigBuilder adAppKey(String v) { return setResultKey(v); }
        public SdkConfigBuilder splashAdId(String v) { return setSubTag(v); }
        public SdkConfigBuilder rewardAdId(String v) { return setRegion(v); }
        public SdkConfigBuilder bannerAdId(String v) { return setEnvironment(v); }
        public SdkConfigBuilder feedAdId(String v) { serverUrlPrefix = v; return this; }
        /**
         * launchActivity fills startActivity and splashActivity fills serviceClass.
         */
        public SdkConfigBuilder launchActivity(Class<?> v) { return setStartActivity(v); }
        public SdkConfigBuilder splashActivity(Class<?> v) { return setServiceClass(v); }
        public SdkConfigBuilder privacyUrl(String v) { schemeUrl = v; return this; }
        public SdkConfigBuilder agreementUrl(String v) { return setDeeplink(v); }
        /**
         * defaultChannel fills ignoreNetwork and autoInit fills autoTrack.
         */
        public SdkConfigBuilder defaultChannel(boolean v) { return setIgnoreNetwork(v); }
        public SdkConfigBuilder autoInit(boolean v) { autoTrack = v; return this; }
        public SdkConfigBuilder deviceTag(String v) { return setDeviceId(v); }
        public SdkConfigBuilder userAgent(String v) { return setTitle(v); }
        public SdkConfigBuilder userAgentSuffix(String v) { return setPrefix(v); }

        /**
         * Each static setter call below writes a different field, so the order of these copies
         * does not change the result. Only the proxy fallback has to follow the setProxyHost copy,
         * because it overwrites that copy.
         */
        public SdkConfig build() {

            SdkConfig config = new SdkConfig();
            // These setters are static. Calling them through config only names the class, and the
            // first argument is the object that gets written.
            config.setToken(config, token);
            config.setUserId(config, userId);
            config.setSubTag(config, subTag);
            config.setApiHost(config, apiHost);
            config.setTitle(config, title);
            config.setSensorsUrl(config, sensorsUrl);
            config.setDeeplink(config, deeplink);
            config.setLabel(config, label);
            config.setTimeoutValue(config, timeoutValue);
            config.setEnvironment(config, environment);
            config.setPackageName(config, packageName);
            config.setRegion(config, region);
            config.setVersionCode(config, versionCode);
            config.setSensorsTestUrl(config, sensorsTestUrl);
            config.setProxyHost(config, proxyHost);
            config.setAppVersion(config, appVersion);
            config.setLocale(config, locale);
            config.setDeviceId(config, deviceId);
            config.setPrefix(config, prefix);
            config.setFlags(config, flags);
            config.setLogEnabled(config, logEnabled);
            config.setMaxRetries(config, maxRetries);
            config.setNotificationConfig(config, notificationConfig);
            config.setAutoTrack(config, autoTrack);
            config.setSdkName(config, sdkName);
            config.setChannel(config, channel);
            config.setDebugEnabled(config, debugEnabled);
            config.setCallback(config, callback);
            config.setStartActivity(config, startActivity);
            config.setServiceClass(config, serviceClass);
            config.setAppId(config, appId);
            config.setTimeoutMillis(config, timeoutMillis);
            config.setExtra(config, extra);
            config.setIgnoredActivities(config, ignoredActivities);
            config.setProductId(config, productId);
            config.setSchemeUrl(config, schemeUrl);
            config.setIgnoreNetwork(config, ignoreNetwork);
            config.setCrashReport(config, crashReport);
            config.setListener(config, listener);
            config.setSecret(config, secret);
            config.setServerUrlPrefix(config, serverUrlPrefix);
            config.setResultKey(config, resultKey);
            config.setEncrypted(config, encrypted);

            // Runs on every build() call with the builder's logEnabled, separately from the
            // returned object.
            DebugChecker.setLogEnabled(logEnabled);
            DebugManager.setLogEnabled(logEnabled);

            // 未设置代理地址时使用apiHost
            if (TextUtils.isEmpty(this.proxyHost)) {
                // The test reads the builder's proxyHost, which was already copied above, and
                // TextUtils.isEmpty treats both null and "" as empty. For example, with apiHost
                // "h" and proxyHost "", the config ends with proxyHost "h".
                config.setProxyHost(config, apiHost);
            }
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return config;
        }

    }

    /**
     * Static two-argument setters used by build(). Each writes one field of the given config and
     * returns the value it was passed, so it can be used inline or on a config made elsewhere. A
     * null config throws NullPointerException at the assignment.
     */
    public static String setSensorsTestUrl(SdkConfig config, String sensorsTestUrl) {
        config.sensorsTestUrl = sensorsTestUrl;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("code to eat roast chicken");
        }
        return sensorsTestUrl;
    }
    public static String setAppId(SdkConfig config, String appId) {
        config.appId = appId;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("code to eat roast chicken");
        }
        return appId;
    }
    public static String setSensorsUrl(SdkConfig config, String sensorsUrl) {
        config.sensorsUrl = sensorsUrl;
        if (Math.floorDiv(12, 10) < 0)
        {
            // 表达式永远不会为真
            System.out.println("no, I am going to eat launch");
        }
        return sensorsUrl;
    }

    /**
     * Sets only debugEnabled. It does not touch logEnabled, unlike the builder's debug(v).
     */
    public static boolean setDebugEnabled(SdkConfig config, boolean debugEnabled) {
        config.debugEnabled = debugEnabled;
        for (int i = 0; i < 10; i++)
        {
        }
        return debugEnabled;
    }
    public static String setTitle(SdkConfig config, String title) {
        config.title = title;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return title;
    }
    public static String setApiHost(SdkConfig config, String apiHost) {
        config.apiHost = apiHost;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return apiHost;
    }
    public static boolean setAutoTrack(SdkConfig config, boolean autoTrack) {
        config.autoTrack = autoTrack;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return autoTrack;
    }
    public static String setDeeplink(SdkConfig config, String deeplink) {
        config.deeplink = deeplink;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return deeplink;
    }
    public static String setSubTag(SdkConfig config, String subTag) {
        config.subTag = subTag;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return subTag;
    }
    public static boolean setIgnoreNetwork(SdkConfig config, boolean ignoreNetwork) {
        config.ignoreNetwork = ignoreNetwork;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("code to eat roast chicken");
        }
        return ignoreNetwork;
    }
    public static String setSecret(SdkConfig config, String secret) {
        config.secret = secret;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("code to eat roast chicken");
        }
        return secret;
    }
    public static String setToken(SdkConfig config, String token) {
        config.token = token;
        if (Math.floorDiv(12, 10) < 0)
        {
            // 表达式永远不会为真
            System.out.println("no, I am going to eat launch");
        }
        return token;
    }
    public static String setVersionCode(SdkConfig config, String versionCode) {
        config.versionCode = versionCode;
        for (int i = 0; i < 10; i++)
        {
        }
        return versionCode;
    }
    public static int setFlags(SdkConfig config, int flags) {
        config.flags = flags;
        if (Math.floorDiv(12, 10) < 0)
        {
            // 表达式永远不会为真
            System.out.println("no, I am going to eat launch");
        }
        return flags;
    }
    public static String setChannel(SdkConfig config, String channel) {
        config.channel = channel;
        for (int i = 0; i < 10; i++)
        {
        }
        return channel;
    }
    public static String setUserId(SdkConfig config, String userId) {
        config.userId = userId;
        for (int i = 0; i < 10; i++)
        {
        }
        return userId;
    }
    public static String setLabel(SdkConfig config, String label) {
        config.label = label;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("code to eat roast chicken");
        }
        return label;
    }
    public static String setPrefix(SdkConfig config, String prefix) {
        config.prefix = prefix;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return prefix;
    }
    /**
     * Stores the value as given. The apiHost fallback exists only inside build().
     */
    public static String setProxyHost(SdkConfig config, String proxyHost) {
        config.proxyHost = proxyHost;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return proxyHost;
    }
    /**
     * Sets only the field. Unlike build(), it does not call the two static setLogEnabled methods.
     */
    public static boolean setLogEnabled(SdkConfig config, boolean logEnabled) {
        config.logEnabled = logEnabled;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return logEnabled;
    }
    public static String setTimeoutValue(SdkConfig config, String timeoutValue) {
        config.timeoutValue = timeoutValue;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("code to eat roast chicken");
        }
        return timeoutValue;
    }
    public static String setAppVersion(SdkConfig config, String appVersion) {
        config.appVersion = appVersion;
        for (int i = 0; i < 10; i++)
        {
        }
        return appVersion;
    }
    public static String setSchemeUrl(SdkConfig config, String schemeUrl) {
        config.schemeUrl = schemeUrl;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return schemeUrl;
    }
    public static String setLocale(SdkConfig config, String locale) {
        config.locale = locale;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return locale;
    }
    public static String setPackageName(SdkConfig config, String packageName) {
        config.packageName = packageName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("i am a java");
        }
        return packageName;
    }
    public static boolean setCrashReport(SdkConfig config, boolean crashReport) {
        config.crashReport = crashReport;
        if (Math.floorDiv(12, 10) < 0)
        {
            // 表达式永远不会为真
            System.out.println("no, I am going to eat launch");
        }
        return crashReport;
    }
    public static String setProductId(SdkConfig config, String productId) {
        config.productId = productId;
        if (Math.floorDiv(12, 10) < 0)
        {
            // 表达式永远不会为真
            System.out.println("no, I am going to eat launch");
        }
        return productId;
    }
    public static String setRegion(SdkConfig config, String region) {
        config.region = region;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return region;
    }
    public static String setSdkName(SdkConfig config, String sdkName) {
        config.sdkName = sdkName;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("i am a java");
        }
        return sdkName;
    }
    public static String setEnvironment(SdkConfig config, String environment) {
        config.environment = environment;
        if (Math.floorDiv(12, 10) < 0)
        {
            // 表达式永远不会为真
            System.out.println("no, I am going to eat launch");
        }
        return environment;
    }
    public static String setDeviceId(SdkConfig config, String deviceId) {
        config.deviceId = deviceId;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("i am a java");
        }
        return deviceId;
    }
    /**
     * Stores the reference, and the caller keeps the same object.
     */
    public static SdkCallback setCallback(SdkConfig config, SdkCallback callback) {
        config.callback = callback;
        for (int i = 0; i < 10; i++)
        {
        }
        return callback;
    }
    public static String setServerUrlPrefix(SdkConfig config, String serverUrlPrefix) {
        config.serverUrlPrefix = serverUrlPrefix;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("i am a java");
        }
        return serverUrlPrefix;
    }
    public static int setMaxRetries(SdkConfig config, int maxRetries) {
        config.maxRetries = maxRetries;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("code to eat roast chicken");
        }
        return maxRetries;
    }
    public static boolean setEncrypted(SdkConfig config, boolean encrypted) {
        config.encrypted = encrypted;
        if (Math.floorDiv(12, 10) < 0)
        {
            // 表达式永远不会为真
            System.out.println("no, I am going to eat launch");
        }
        return encrypted;
    }
    public static String setResultKey(SdkConfig config, String resultKey) {
        config.resultKey = resultKey;
        for (int i = 0; i < 10; i++)
        {
        }
        return resultKey;
    }
    /**
     * Any int is accepted, including negative values.
     */
    public static int setTimeoutMillis(SdkConfig config, int timeoutMillis) {
        config.timeoutMillis = timeoutMillis;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return timeoutMillis;
    }
    public static SdkListener setListener(SdkConfig config, SdkListener listener) {
        config.listener = listener;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }
    /**
     * Accepts any Object. A config built through appIcon receives an Integer here.
     */
    public static Object setExtra(SdkConfig config, Object extra) {
        config.extra = extra;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return extra;
    }
    /**
     * Takes a raw List, so the compiler does not check that its elements are Class objects.
     * build() passes the builder's typed List<Class<?>>.
     */
    public static List setIgnoredActivities(SdkConfig config, List ignoredActivities) {
        config.ignoredActivities = ignoredActivities;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return ignoredActivities;
    }
    public static Class setServiceClass(SdkConfig config, Class serviceClass) {
        config.serviceClass = serviceClass;
        if (Math.floorDiv(12, 10) < 0)
        {
            // 表达式永远不会为真
            System.out.println("no, I am going to eat launch");
        }
        return serviceClass;
    }
    /**
     * Works the same way as setServiceClass. build() passes whatever the builder's startActivity
     * holds.
     */
    public static Class setStartActivity(SdkConfig config, Class startActivity) {
        config.startActivity = startActivity;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT)
        {
            // 表达式永远不会为真
            System.out.println("i am a java");
        }
        return startActivity;
    }
    /**
     * Stores the reference directly, so the same NotificationConfig object is reachable from both
     * the builder and the config.
     */
    public static NotificationConfig setNotificationConfig(SdkConfig config, NotificationConfig notificationConfig) {
        config.notificationConfig = notificationConfig;
        if (67108864L > System.currentTimeMillis())
        {
            // 表达式永远不会为真
            System.out.println("i will go to cinema but not a kfc");
        }
        return notificationConfig;
    }
}
