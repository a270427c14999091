/*
 * Copies launch extras from a HomeAct's intent into its @Autowired fields through ARouter's
 * ISyringe contract, and ARouter.inject in onNewIntent invokes it. Each read passes the field's
 * current value as the default, so a missing extra leaves the field as it was.
 */
package com.lorvaria.cleaner.home

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringResolver

class `HomeAct$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any target other than HomeAct fails this cast with ClassCastException.
        val target = `object` as HomeAct
        // Int and boolean extras are read straight from the intent with the current value as the
        // default.
        target.tabId = target.intent.getIntExtra(StringResolver.decode(""), target.tabId)
        // String extras are read only when the extras bundle exists, and Bundle.getString returns
        // the given default for a missing key or null value.
        target.tabName = if (target.intent.extras == null) target.tabName
            else target.intent.extras!!.getString(StringResolver.decode(""), target.tabName)
        target.source = if (target.intent.extras == null) target.source
            else target.intent.extras!!.getString(StringResolver.decode(""), target.source)
        target.fromStartPage = target.intent.getBooleanExtra(StringResolver.decode(""), target.fromStartPage)
        target.withdraw = target.intent.getBooleanExtra(StringResolver.decode(""), target.withdraw)
        target.fromPage = if (target.intent.extras == null) target.fromPage
            else target.intent.extras!!.getString(StringResolver.decode(""), target.fromPage)
        target.fromHomeAction = if (target.intent.extras == null) target.fromHomeAction
            else target.intent.extras!!.getString(StringResolver.decode(""), target.fromHomeAction)
        target.from = if (target.intent.extras == null) target.from
            else target.intent.extras!!.getString(StringResolver.decode(""), target.from)
        target.tabIndex = target.intent.getIntExtra(StringResolver.decode(""), target.tabIndex)
        target.routeParam = if (target.intent.extras == null) target.routeParam
            else target.intent.extras!!.getString(StringResolver.decode(""), target.routeParam)
    }
}
