/*
 * Copies the routed intent extras into the three @Autowired fields of NewRedPacketDialog,
 * following ARouter's ISyringe contract.
 */
package com.lorvaria.home.newuser.redpacket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringResolver

class `NewRedPacketDialog$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as NewRedPacketDialog
        // When an extra is absent, or extras is null, the field keeps its current value instead of
        // becoming null.
        substitute.fromPage = substitute.intent.extras?.getString(StringResolver.decode("")) ?: substitute.fromPage
        substitute.rewardType = substitute.intent.extras?.getString(StringResolver.decode("")) ?: substitute.rewardType
        substitute.sourceTag = substitute.intent.extras?.getString(StringResolver.decode("")) ?: substitute.sourceTag
    }
}
