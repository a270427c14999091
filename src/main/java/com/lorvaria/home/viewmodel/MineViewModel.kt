/*
 * Exposes Live holders for user info, a cash string, toast text, a reward flag and a tip flag, and
 * fills them from asynchronous account, A/B-test and HTTP callbacks. loadPopUps stores an interval
 * in DayStore and sets popUpShown; after that, each checkPopUpCount call saves a count one higher
 * than the stored one and may raise showTipLive. Failed requests post toast text or set the reward
 * flag to false, and successful requests with null data change nothing.
 */
package com.lorvaria.home.viewmodel

import com.lorvaria.home.data.WidgetRewardStatusBean
import com.lorvaria.home.data.abtest.ABTestMyViewPopUpsInfo
import com.lorvaria.home.data.account.Cash
import com.lorvaria.home.data.account.UserInfo
import com.obraren.tool.base.live.Live
import com.obraren.tool.base.viewmodel.AbstractViewModel
import com.obraren.tool.network.response.IResponse

import unnamed.HttpCallFactory
import unnamed.AppJsonBuilder
import unnamed.StringResolver
import unnamed.AbTestApi
import unnamed.DayStore
import unnamed.AccountApi
import unnamed.PrefsUtils

class MineViewModel : AbstractViewModel() {

    internal val userInfoLive = Live<UserInfo>()
    internal val moneyLive = Live<String>()
    private val toastLive = Live<String>()
    internal val rewardStatusLive = Live<Boolean>()
    /**
     * This stays false until handlePopUps sees isPopUps, and while it is false checkPopUpCount
     * returns at once.
     */
    private var popUpShown = false
    internal val showTipLive = Live<Boolean>()

    fun getRewardStatusLive(): Live<Boolean> = rewardStatusLive

    fun getToastLive(): Live<String> = toastLive

    /**
     * With an interval of 3, the tip is raised at counts 1, 3, 6 and 9 but not at 2, 4 or 5. An
     * interval of 0 makes the % operator throw ArithmeticException for any count other than 1.
     * Nothing here sets showTipLive back to false.
     */
    fun checkPopUpCount() {
        // popUpShown为false，说明实验不弹出提示
        if (!popUpShown) return

        // 获取弹出规则，默认3表示每3次弹出一次提示
        val popUpInterval = DayStore.getIntOrDefault(StringResolver.resolve(""), 3)
        val previousCount = DayStore.getInt(StringResolver.resolve(""))
        val countKey = StringResolver.resolve("")

        // 计算当前计数
        val currentCount = previousCount + 1

        // 保存更新后的计数
        DayStore.putInt(countKey, currentCount)

        // 计算是否应该显示提示
        if (currentCount == 1 || currentCount % popUpInterval == 0) {
            showTipLive.value = true
        }

        val message = StringResolver.resolve("") +
                DayStore.getInt(StringResolver.resolve("")) +
                StringResolver.resolve("") +
                popUpInterval +
                StringResolver.resolve("")
    }
    fun loadUserInfo() {
        AccountApi.getUserInfo(object : IResponse<UserInfo> {
            override fun onSuccess(info: UserInfo?) {
                // A null body is dropped without posting a toast.
                info?.let {
                    userInfoLive.value = it
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                toastLive.value = StringResolver.resolve("")
            }
        })
    }

    fun loadCash() {
        AccountApi.getCash(object : IResponse<Cash> {
            override fun onSuccess(cash: Cash?) {
                // The money string is persisted first and then published; a null body returns
                // without doing either.
                cash?.run {
                    PrefsUtils.putString(StringResolver.resolve(""), money)
                    moneyLive.value = money
                } ?: return
            }

            override fun onFailure(code: String?, msg: String?) {
                toastLive.value = StringResolver.resolve("")
            }
        })
    }

    fun getUserInfoLive(): Live<UserInfo> {
        return userInfoLive
    }

    fun getMoneyLive(): Live<String> {
        return moneyLive
    }

    fun loadPopUps() {
        AbTestApi.getMyViewPopUps(object : IResponse<ABTestMyViewPopUpsInfo> {
            override fun onSuccess(info: ABTestMyViewPopUpsInfo?) {
                info?.let {
                    handlePopUps(it)
                }
            }

            override fun onFailure(code: String, msg: String) {
                StringResolver.resolve("")
            }
        })
    }

    // 处理弹窗配置
    private fun handlePopUps(info: ABTestMyViewPopUpsInfo) {
        // When pop-ups are enabled, info.num is written to DayStore as the stored interval.
        if (info.isPopUps) {
            // 更新提示显示次数配置
            DayStore.putInt(StringResolver.resolve(""), info.num)

            // 如果没有显示过提示，则检查是否需要立即显示
            if (!popUpShown) {
                checkPopUpCount()
            }
            val popUpsMessage = StringResolver.resolve("") + info.num
            // From here on, checkPopUpCount no longer returns early.
            popUpShown = true
        } else {
            StringResolver.resolve("")
        }
    }
    fun getShowTipLive(): Live<Boolean> {
        return showTipLive
    }

    /**
     * Either callback writes rewardStatusLive, so observers get true or false even when the
     * request fails.
     */
    fun loadRewardStatus() {
        HttpCallFactory.create(
            AppJsonBuilder.build(
                StringResolver.resolve("")))
            .execute(object : IResponse<WidgetRewardStatusBean> {

                override fun onSuccess(rewardStatus: WidgetRewardStatusBean) {
                    StringResolver.resolve("")
                    val statusMessage = StringResolver.resolve("") + rewardStatus.rewardStatus
                    rewardStatusLive.value = rewardStatus.rewardStatus
                }

                override fun onFailure(code: String?, msg: String?) {
                    StringResolver.resolve("")
                    val message = StringResolver.resolve("") + code + StringResolver.resolve("") + msg + StringResolver.resolve("")
                    rewardStatusLive.value = false
                }
            })
    }

}
