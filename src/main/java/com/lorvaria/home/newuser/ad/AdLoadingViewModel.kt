/*
 * Holds the state behind a new-user ad loading screen. When an ad loads, onAdLoadedWithCallback
 * keeps its ecpm as text built by buildEcpmJson and records a daily ecpm total in DayStore through
 * checkIsInPeriod. The stored ecpmText then feeds buildPayload, reportAd and requestSign, so
 * setCurrentAd has to run before them or they see an empty string. filterAdType reads the DayStore
 * keys that checkIsInPeriod writes, so its result depends on the ads recorded earlier. Icons and
 * sign results reach observers through Live fields.
 */
package com.lorvaria.home.newuser.ad

import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.lorvaria.base.bean.dialog.EcpmBean
import com.lorvaria.home.R
import com.lorvaria.home.newuser.sign.SignBean
import com.google.gson.GsonBuilder
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.response.IResponse
import java.util.Date
import org.json.JSONObject
import unnamed.EventReporter3
import unnamed.AdInfo
import unnamed.EventTracker
import unnamed.AppJsonBuilder
import unnamed.BlockList
import unnamed.DayStore
import unnamed.DebugChecker
import unnamed.DeviceUtils
import unnamed.EcpmReporter
import unnamed.EcpmSender
import com.xm.ark.base.utils.device.Md5Utils
import unnamed.HttpCallFactory
import unnamed.ServiceLocator
import unnamed.StringResolver
import unnamed.VersionProvider

/**
 * describe：新人广告LoadingViewModel
 */
class AdLoadingViewModel : AbstractViewModel() {

    /** 广告信息上报 */
    @JvmField
    val tracker = EventTracker

    /** ecpm文本 */
    @JvmField
    var ecpmText = ""

    /** 页面源 */
    @JvmField
    var pageSource = ""

    /** 主要icon */
    @JvmField
    val mainIcon = Live<Int>()

    /** 副icon */
    @JvmField
    val subIcon = Live<Int>()

    /** SignBean 数据 */
    @JvmField
    var signLive = Live<SignBean>()

    /**
     * Returns source unchanged unless DebugChecker reports debug and the app version contains one
     * of the resolved strings; in that case the matching resolved replacement is returned, and the
     * first branch that matches wins.
     */
    fun resolveSource(source: String): String {
        var s = source
        if (DebugChecker.isDebug()) {
            when {
                VersionProvider.getVersion(Utils.getApp()).contains(StringResolver.resolve("")) -> {
                    s = StringResolver.resolve("")
                }
                VersionProvider.getVersion(Utils.getApp()).contains(StringResolver.resolve("")) -> {
                    s = StringResolver.resolve("")
                }
            }
        }
        return s
    }

    /**
     * The ecpm goes through resolveSource before it is stored in the bean.
     */
    fun buildEcpmJson(adId: String, sourceId: String, snowflakeId: String, ecpm: String): String {
        val bean = EcpmBean()
        bean.setAdId(adId)
        bean.setSourceId(sourceId)
        bean.setSnowflakeId(snowflakeId)
        bean.setEcpm(resolveSource(ecpm))
        // The bean is serialized with Gson without HTML escaping, and the method returns whatever
        // EcpmSender.send makes of that JSON and the two tokens. If getEcpmService() returns null,
        // the safe call inside the string template yields the text "null".
        return EcpmSender.getInstance().send(
            GsonBuilder().disableHtmlEscaping().create().toJson(bean),
            StringResolver.resolve(""),
            "${ServiceLocator.getInstance().getEcpmService()?.getPrimaryToken()}",
            "${ServiceLocator.getInstance().getEcpmService()?.getSecondaryToken()}"
        )
    }

    /**
     * DayStore keys that checkIsInPeriod writes and filterAdType reads.
     */
    companion object {
        /** 上次广告触发时间，用于过滤 */
        @JvmField
        val KEY_LAST_TIME: String = StringResolver.resolve("")

        /** 今日累计 ecpm，用于过滤 */
        @JvmField
        val KEY_AMOUNT: String = StringResolver.resolve("")

        /** 过滤开关，用于过滤 */
        @JvmField
        val KEY_ENABLED: String = StringResolver.resolve("")
    }

    fun buildEcpmString(adInfo: AdInfo?): String {
        // A null ad gives an empty string, which setCurrentAd stores as ecpmText.
        adInfo ?: return ""

        val adId = adInfo.adId
        val sourceId = adInfo.sourceId
        val snowflakeId = adInfo.snowflakeId
        // ecpm is a Double turned into text by the template, so 12.5 becomes "12.5".
        return buildEcpmJson(adId, sourceId, snowflakeId, "${adInfo.ecpm}")
    }

    /**
     * Only an exact match with the resolved string picks the coin icons; every other source gets
     * the cash icons.
     */
    fun updateIcons(source: String) {
        if (source == StringResolver.resolve("")) {
            mainIcon.value = R.drawable.ad_loading_ic_coin
            subIcon.value = R.drawable.new_people_ic_get_coin
        } else {
            mainIcon.value = R.drawable.ad_loading_ic_cash
            subIcon.value = R.drawable.new_people_ic_get_cash
        }
    }

    fun currentEcpm(): String {
        return ecpmText
    }

    fun setCurrentAd(info: AdInfo?) {
        ecpmText = buildEcpmString(info)
    }

    /**
     * With no ad set, the ecpm field holds an empty string.
     */
    fun buildPayload(action: String): String {
        val o = JSONObject()
        o.put(StringResolver.resolve(""), currentEcpm())
        o.put(StringResolver.resolve(""), action)
        return o.toString()
    }

    fun reportAd() {
        // Sends ecpmText and pageSource as they were last set.
        tracker.trackEvent(ecpmText, pageSource)
    }

    /**
     * Only a matching source logs anything. The branch depends on EcpmReporter's enabled flag, and
     * each branch sends two events.
     */
    fun logEvent(source: String) {
        if (source == StringResolver.resolve("")) {
            if (EcpmReporter.instance.isEnabled()) {
                EventReporter3.instance.track(StringResolver.resolve(""))
                EventReporter3.instance.track(StringResolver.resolve(""))
            } else {
                EventReporter3.instance.track(StringResolver.resolve(""))
                EventReporter3.instance.track(StringResolver.resolve(""))
            }
        }
    }

    /**
     * 设备标识的哈希不在名单中时返回 true
     */
    fun isNotBlocked(): Boolean {
        // The lookup key is the MD5 of the device id, not the raw id.
        return !BlockList.instance.contains(Md5Utils.MD5Encode(DeviceUtils.getDeviceId()))
    }

    fun getSignLive(): Live<SignBean> {
        return signLive
    }

    fun getSubIconLive(): Live<Int> {
        return subIcon
    }

    fun getMainIconLive(): Live<Int> {
        return mainIcon
    }

    /**
     * A null source keeps the previous pageSource instead of clearing it.
     */
    fun setPageSource(source: String?) {
        source?.let {
            pageSource = source
        }
    }

    /**
     * ecpmText goes out as a parameter, so call this after setCurrentAd.
     */
    fun requestSign() {
        val call = HttpCallFactory.newCall(AppJsonBuilder.forPath(StringResolver.resolve("")))
        call.addParam(StringResolver.resolve(""), ecpmText)
        call.execute(object : IResponse<SignBean> {
            override fun onFailure(code: String?, message: String?) {
                // On failure, observers of signLive receive null.
                getSignLive().value = null
            }

            override fun onSuccess(bean: SignBean?) {
                getSignLive().value = bean
            }
        })
    }


    /**
     * 记录当日 ecpm 累计与触发时间，并据此设置过滤开关
     */
    fun checkIsInPeriod(ecpm: Double, source: String) {
        // Only two source values are handled; any other source leaves DayStore untouched.
        var isSource = source == StringResolver.resolve("")
        if (isSource || source == StringResolver.resolve("")) {
            // Example: the first ad of a day at ecpm 50 finds a total of 0.0, stores 50 and turns
            // the switch off. A second ad at 30 finds 50, leaves the total at 50 and turns the
            // switch on.
            if (ecpm <= 80.0) {
                val convert = StringResolver.resolve("") + source + StringResolver.resolve("") + ecpm + StringResolver.resolve("")
                if (!TimeUtils.isToday(DayStore.getLong(KEY_LAST_TIME))) {
                    DayStore.putDouble(KEY_AMOUNT, 0.0)
                }
                val beginEcpm = DayStore.getDouble(KEY_AMOUNT)
                // The time is stamped after the day check, so that check sees the previous ad's
                // time.
                DayStore.putLong(KEY_LAST_TIME, Date().time)
                if (beginEcpm == 0.0) {
                    StringResolver.resolve("")
                    DayStore.putDouble(KEY_AMOUNT, ecpm)
                    DayStore.putBoolean(KEY_ENABLED, false)
                } else {
                    DayStore.putBoolean(KEY_ENABLED, true)
                    StringResolver.resolve("")
                }
            } else {
                val convert = StringResolver.resolve("") + source + StringResolver.resolve("") + ecpm + StringResolver.resolve("")
                // Above 80, the total goes back to 0.0 without touching the time or the switch, so
                // the next ad at 80 or below starts a new total.
                DayStore.putDouble(KEY_AMOUNT, 0.0)
            }
        }

    }

    /**
     * When the switch is on and the last time is 0 or today, two specific sources are swapped for
     * resolved replacements; otherwise the source passes through.
     */
    fun filterAdType(source: String): String {
        val lastTime = DayStore.getLong(KEY_LAST_TIME)
        // A switch stored on an earlier day stays set but is ignored here until checkIsInPeriod
        // runs again.
        if (DayStore.getBoolean(KEY_ENABLED) && (lastTime == 0L || TimeUtils.isToday(lastTime))) {
            if (source == StringResolver.resolve("")) {
                StringResolver.resolve("")
                return StringResolver.resolve("")
            }
            if (source == StringResolver.resolve("")) {
                StringResolver.resolve("")
                return StringResolver.resolve("")
            }
            return source
        }
        return source
    }

    /**
     * ecpmText is set before checkIsInPeriod updates the daily state. A null ad changes nothing.
     */
    fun onAdLoadedWithCallback(adInfo: AdInfo?, scene: String) {
        if (adInfo != null) {
            setCurrentAd(adInfo)
            val convert = StringResolver.resolve("") + scene + StringResolver.resolve("") + adInfo.ecpm + "  "
            checkIsInPeriod(adInfo.ecpm, scene)
            if (scene == StringResolver.resolve("")) {
                // Only one scene reports the ecpm, and resolveSource may replace the value before
                // it is parsed back to Double.
                EcpmReporter.instance.report(resolveSource(adInfo.ecpm.toString()).toDouble())
            }
        }
    }

}
