/*
 * Shows the sign-in rules as a closable activity: the bottom button and the close icon both finish
 * it. initView also loads an ad into flAdContainer, which the listener shows on this activity.
 */
package com.lorvaria.home.newuser.sign

import android.view.LayoutInflater
import com.lorvaria.home.databinding.DialogSignInRuleBinding
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AdHelper
import unnamed.StringResolver

class SignInRuleDialog : AbstractActivity<DialogSignInRuleBinding>() {
    private var innerMap: MutableMap<String, Any> = mutableMapOf()
    
    override fun createViewBinding(inflater: LayoutInflater): DialogSignInRuleBinding {
        return DialogSignInRuleBinding.inflate(inflater)
    }

    override fun initView() {
        binding.tvBottomBtn.setOnClickListener {
        finish()
    }
        binding.ivClose.setOnClickListener {
        finish()
    }
        // The field is assigned before load is called so the listener, which reads adWorker, can
        // show it.
        adWorker = AdHelper.loadAd(
            this,
            StringResolver.resolve(""),
            binding.flAdContainer,
            adWorkerListener = {
        adWorker?.show(this)
    })
        adWorker?.load()
    }

    private var adWorker: AdWorker? = null

    override fun initData() {}

}
