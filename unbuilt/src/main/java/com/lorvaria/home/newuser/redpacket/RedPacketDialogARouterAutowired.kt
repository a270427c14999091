/*
 * Copies three string extras from the launching intent into RedPacketDialog's autowired fields.
 * When the intent has no extras, each field keeps its current value.
 */
package com.lorvaria.home.newuser.redpacket

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringResolver

class `RedPacketDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast assumes inject is only called with a RedPacketDialog; any other object throws
        // ClassCastException.
        val target = `object` as RedPacketDialog
        // Bundle.getString with a default returns that default both when the key is absent and
        // when it maps to null. Because the default is the field's own non-null value, the !! sees
        // a string.
        target.rewardId =
            if (target.getIntent().extras == null) target.rewardId else target.getIntent()
                .getExtras()!!
                .getString(StringResolver.resolve(""), target.rewardId)!!
        target.initialText =
            if (target.getIntent().extras == null) target.initialText else target.getIntent()
                .getExtras()!!
                .getString(
                    StringResolver.resolve(""), target.initialText
                )!!
        target.placementId =
            if (target.getIntent().extras == null) target.placementId else target.getIntent()
                .getExtras()!!
                .getString(
                    StringResolver.resolve(""), target.placementId
                )!!
    }
}
