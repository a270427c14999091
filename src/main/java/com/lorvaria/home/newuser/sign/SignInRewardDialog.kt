/*
 * Shows a sign-in reward popup as a routed activity. signDay arrives through Autowired injection,
 * and initView picks a title and reward image by whether it equals 6. Both buttons close the
 * popup, and an ad loads into adContainer. Every close through finish also sends a report to
 * AccountActions.
 */
package com.lorvaria.home.newuser.sign

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.home.R
import com.lorvaria.home.databinding.DialogSignInRewardBinding
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AccountActions
import unnamed.AdHelper
import unnamed.StringResolver

@Route(path = "/signin/Dialog/SignInRewardDialog")
class SignInRewardDialog : AbstractActivity<DialogSignInRewardBinding>() {

    //签到天数
    @JvmField
    @Autowired
    var signDay = 0
    private var innerMap: MutableMap<String, Any> = mutableMapOf()
    
    override fun createViewBinding(inflater: LayoutInflater): DialogSignInRewardBinding {
        return DialogSignInRewardBinding.inflate(inflater)
    }

    override fun initView() {
        binding.closeButton.setOnClickListener {
        finish()
    }
        binding.bottomButton.setOnClickListener {
        finish()
    }
        // Only day 6 gets the tomorrow image; any other value, including the default 0 when no
        // extra was sent, gets the standard one.
        if (signDay == 6) {
        binding.titleText.text = StringResolver.resolve("")
        binding.rewardImage.setImageResource(R.drawable.ic_sign_in_reward_img_tomorrow)
    } else {
        binding.titleText.text = StringResolver.resolve("")
        binding.rewardImage.setImageResource(R.drawable.ic_sign_in_reward_img)
    }
        // adWorker is set before load so the listener, which reads the field, can show the ad on
        // this activity.
        adWorker = AdHelper.loadAd(
            this,
            StringResolver.resolve(""),
            binding.adContainer,
            adWorkerListener = {
        adWorker?.show(this)
    })
        adWorker?.load()
    }

    private var adWorker: AdWorker? = null

    /**
     * super.finish runs first, then the report, so either button sends the report.
     */
    override fun finish() {
        super.finish()
        AccountActions.report(StringResolver.resolve(""), "")
    }

    override fun initData() {}

}
