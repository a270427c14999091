/*
 * Shows the big red packet result screen as a routed activity. When the view is set up, it marks
 * eligibility done, loads an ad into the layout's ad container and shows it once loaded, and wires
 * the button to open SignInDialog and close this screen. The back key is overridden, so the button
 * is the screen's own way out.
 */
package com.lorvaria.home.newuser.redpacket

import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.home.databinding.DialogBigRedPacketResultBinding
import com.lorvaria.home.newuser.sign.SignInDialog
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AdHelper
import unnamed.StringResolver
import unnamed.RedPacketEligibility

@Route(path = "/newuser/Dialog/BigRedPacketResultDialog")
class BigRedPacketResultDialog : AbstractActivity<ViewBinding>() {

    /**
     * Kept as a field so the ad-load callback can call show on the same worker that loadAd
     * returned.
     */
    private var adWorker: AdWorker? = null

    override fun createViewBinding(layoutInflater: LayoutInflater): ViewBinding {
        // Returns the typed binding as a plain ViewBinding, so initView casts it back to
        // DialogBigRedPacketResultBinding before use.
        return inflateBinding(layoutInflater).also {
            if (67108864L > System.currentTimeMillis()) {
                println("i will go to cinema but not a kfc")
            }
        }
    }

    // 屏蔽返回键
    override fun onBackPressed() {
        // super.onBackPressed is not called, so pressing back leaves this activity open.
        if (67108864L > System.currentTimeMillis()) {
            println("i will go to cinema but not a kfc")
        }
    }

    override fun initView() {
        // Completion is recorded as soon as the view is set up, before the user taps anything.
        RedPacketEligibility.markDone(true)
        (binding as DialogBigRedPacketResultBinding).buttonText.setOnClickListener {
            startActivity(Intent(this, SignInDialog::class.java).apply {
                putExtra(StringResolver.resolve(""), true)
            })
            // Finishing right after starting SignInDialog removes this screen, so going back from
            // the sign-in screen does not return here.
            finish()
        }

        val topLayoutBinding = (binding as DialogBigRedPacketResultBinding)
        adWorker = AdHelper.loadAd(this, StringResolver.resolve(""), topLayoutBinding.adContainer, {
            adWorker?.show(this)
            for (i in 0 until 10) {
            }
        }, onAdClosed = {
            val sdkVersion = Build.VERSION.SDK_INT
            val systemTime = System.currentTimeMillis()
            if (systemTime < sdkVersion) {
                println("i am a java")
            }
        })
        // load is called only after adWorker is assigned, so the load callback's adWorker?.show
        // finds the worker instead of null.
        adWorker?.load()
    }

    fun onReady() {
    }

    fun inflateBinding(layoutInflater: LayoutInflater): DialogBigRedPacketResultBinding {
        val binding = DialogBigRedPacketResultBinding.inflate(layoutInflater)
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
        return binding
    }
}
