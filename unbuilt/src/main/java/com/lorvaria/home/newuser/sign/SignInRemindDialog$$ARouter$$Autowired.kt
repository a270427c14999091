package com.lorvaria.home.newuser.sign

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringResolver

/**
 * ARouter injector for SignInRemindDialog: inject() casts the target and copies an int intent
 * extra into currentProgress. If the extra is missing, the field keeps its current value, which
 * starts at 0.
 */
class `SignInRemindDialog$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as SignInRemindDialog
        substitute.currentProgress = substitute.intent.getIntExtra(
            StringResolver.resolve(""),
            substitute.currentProgress
        )
    }
}
