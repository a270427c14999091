/*
 * Shows a sign-in reward tip screen with the reward amount scaled down from rewardAmount. After a
 * four-step countdown it routes on to another page with signDay and closes itself. signDay and
 * rewardAmount come from int intent extras through the Autowired injector. The countdown runs in a
 * MainScope coroutine held by the activity, and its closing block chooses the destination by
 * whether signDay is 6 or 7.
 */
package com.lorvaria.home.newuser.sign

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.base.utils.CountDownTimer
import com.lorvaria.home.databinding.DialogSignInRewardTipsBinding
import com.obraren.tool.base.activity.AbstractActivity
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.StatusBarUtils
import unnamed.StringResolver

/**
 * 签到奖励提示弹窗
 */
@Route(path = "/signin/Dialog/SignInRewardTipsDialog")
class SignInRewardTipsDialog : AbstractActivity<DialogSignInRewardTipsBinding>() {

    @JvmField
    @Autowired
    var signDay = 0
    private var innerMap: MutableMap<String, Any> = mutableMapOf()
    
    @JvmField
    @Autowired
    var rewardAmount = 0

    override fun createViewBinding(inflater: LayoutInflater): DialogSignInRewardTipsBinding {
        return DialogSignInRewardTipsBinding.inflate(inflater)
    }

    /**
     * MainScope dispatches on the main thread, so the countdown's closing block can navigate and
     * finish directly.
     */
    private val scope: CoroutineScope = MainScope()

    override fun initView() {
        StatusBarUtils.setStatusBarStyle(this, true)
        // Sets a per-day label for days 1 through 6; any other signDay leaves the text as
        // inflated.
        when (signDay) {
        1 -> {
            binding.rewardNum.text = StringResolver.resolve("")
        }
        2 -> {
            binding.rewardNum.text = StringResolver.resolve("")
        }
        3 -> {
            binding.rewardNum.text = StringResolver.resolve("")
        }
        4 -> {
            binding.rewardNum.text = StringResolver.resolve("")
        }
        5 -> {
            binding.rewardNum.text = StringResolver.resolve("")
        }
        6 -> {
            binding.rewardNum.text = StringResolver.resolve("")
        }
    }
        // Divides by 10000 and keeps one decimal, rounding halves down: 12345 gives 1.2345, then
        // 1.2, and 12500 gives 1.25, which HALF_DOWN turns into 1.2. The default 0 shows as 0.0.
        binding.rewardNum.text = BigDecimal(rewardAmount).divide(BigDecimal(10000))
        .setScale(1, RoundingMode.HALF_DOWN).toDouble().toString()
        // The countdown gets 4 and this coroutine scope, and onTick does nothing. The trailing
        // block navigates and then finishes.
        scope.launch {
        CountDownTimer.countDown(
            4,
            this,
            onTick = {

                }) {
            // Days 6 and 7 go to one route and every other day to another, each passing signDay as
            // an int extra. finish follows so this screen leaves the back stack.
            if (signDay == 6 || signDay == 7) {
                ARouter.getInstance()
                    .build(StringResolver.resolve(""))
                    .withInt(StringResolver.resolve(""), signDay)
                    .navigation()
            } else {
                ARouter.getInstance()
                    .build(StringResolver.resolve(""))
                    .withInt(
                        StringResolver.resolve(""),
                        signDay
                    )
                    .navigation()
            }
            finish()
        }
    }
}
    override fun initData() {}

}
