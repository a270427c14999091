/*
 * Fills SignInRewardTipsDialog's two Autowired fields from its launch intent for ARouter. It looks
 * up the serialization service first, then reads each value as an int extra.
 */
package com.lorvaria.home.newuser.sign

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringResolver

class `SignInRewardTipsDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives any other type.
        val substitute = target as SignInRewardTipsDialog
        // Each read falls back to the field's current value, so missing extras leave signDay and
        // rewardAmount at 0.
        substitute.signDay = substitute.intent.getIntExtra(StringResolver.resolve(""), substitute.signDay)
        substitute.rewardAmount = substitute.intent.getIntExtra(StringResolver.resolve(""), substitute.rewardAmount)
    }
}
