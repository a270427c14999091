/*
 * Shows a progress reminder dialog opened through the ARouter route below. currentProgress is
 * injected from the intent and drives the progress view. A background tap reports an account
 * action and closes. An ad worker loads and shows an ad inside adContainer.
 */
package com.lorvaria.home.newuser.sign

import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.home.databinding.DialogSignInRemindBinding
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import kotlin.jvm.JvmField
import unnamed.AccountActions
import unnamed.AdWorkerFactory
import unnamed.StringResolver

@Route(path = "/signin/Dialog/SignInRemindDialog")
class SignInRemindDialog : AbstractActivity<DialogSignInRemindBinding>() {

    /**
     * Filled by ARouter's generated injector from an int extra; if the extra is absent it stays 0.
     */
    @Autowired
    @JvmField
    var currentProgress : Int = 0

    private var adWorker : AdWorker? = null

    override fun observeData() {

    }

    override fun createViewBinding(inflater: LayoutInflater): DialogSignInRemindBinding {
        return DialogSignInRemindBinding.inflate(inflater)
    }

    override fun initView() {
        // The view takes a Float, so for example an injected 3 becomes 3.0f.
        binding.progress.currentProgress = currentProgress.toFloat()
        binding.backgroundText.setOnClickListener {
            AccountActions.report(StringResolver.resolve(""), "")
            finish()
        }
        adWorker = AdWorkerFactory.create(this, StringResolver.resolve(""), binding.adContainer, {
            adWorker?.show(this)
        })
        adWorker?.load()
    }
}
