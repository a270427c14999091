/*
 * Shows a sign-in dialog whose grid and bottom controls follow the view model's sign query, and
 * decides how the dialog closes. The query result fills SignInAdapter and picks which bottom
 * control is visible; each sign result triggers a fresh query. Back, a background tap and the sign
 * button share one exit rule. When alreadySigned came in through the intent, the exit stores a
 * preference flag, reports an account action, posts SignEvent(0) and closes. Otherwise it shows
 * the reward ad if the switch is on and the ad has loaded, and the ad's close callback finishes
 * the activity.
 */
package com.lorvaria.home.newuser.sign

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPUtils
import com.lorvaria.home.databinding.DialogSignInBinding
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import unnamed.AccountActions
import unnamed.AdSwitch
import unnamed.AdWorkerFactory
import unnamed.EventBusHolder
import unnamed.SignEvent
import unnamed.StringResolver

class SignInDialog : AbstractActivity<DialogSignInBinding>() {

    private var adapter: SignInAdapter? = null
    private var layoutManager: GridLayoutManager? = null

    private var viewModel: SignInViewModel? = null

    /**
     * Read once from an intent extra in initView; every exit path branches on it.
     */
    private var alreadySigned = false

    private var gridAdWorker : AdWorker? = null
    private var rewardAdWorker : AdWorker? = null
    /**
     * Set to true only by the reward ad worker's callback, so exits close directly until that
     * callback has run.
     */
    private var adReady: Boolean = false

    override fun observeData() {
        viewModel = obtainViewModel(SignInViewModel::class.java)
        viewModel?.let {
            it.queryLiveData?.observe(this, object : Observer<SignQueryBean?> {
                override fun onChanged(o: SignQueryBean?) {
                    updateSignState(o)
                }

                private fun updateSignState(bean: SignQueryBean?) {
                    // The total count is force-unwrapped, so this runs only with a non-null bean
                    // that has signTotalNum set.
                    adapter?.setSignData(
                        bean?.signTotalNum!!,
                        bean.isSign
                    )
                    // When isSign is 1, bottomButton is shown and its click runs onSignClick;
                    // otherwise bottomButtonLayout is shown and opens the record route through
                    // onRecordClick.
                    if (bean?.isSign == 1) {
                        binding.bottomButton.visibility = View.VISIBLE
                        binding.bottomButtonLayout.visibility = View.GONE
                    } else {
                        binding.bottomButtonLayout.visibility = View.VISIBLE
                        binding.bottomButton.visibility = View.GONE
                    }
                }
            })
        }
        // The SignBean itself is ignored; any sign result only re-requests the query so the grid
        // and buttons reload from the server state.
        viewModel?.signLiveData?.observe(this, object : Observer<SignBean?> {
            override fun onChanged(o: SignBean?) {
                refreshSignQuery(o)
            }

            private fun refreshSignQuery(bean: SignBean?) {
                viewModel?.requestSignQuery()
            }
        })
        // Initial load; the query observer above must already be registered to receive this
        // result.
        viewModel?.requestSignQuery()
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogSignInBinding {
        return DialogSignInBinding.inflate(inflater)
    }

    override fun initView() {
        alreadySigned = intent.getBooleanExtra(StringResolver.resolve(""), false)

        adapter = SignInAdapter()
        // Four columns laid out vertically, with per-item span sizes taken from SpanSizeLook.
        layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        layoutManager?.spanSizeLookup = SpanSizeLook()
        binding.signInList.layoutManager = layoutManager
        binding.signInList.adapter = adapter

        binding.background.setOnClickListener {
            onConfirmClick()
        }
        binding.bottomButton.setOnClickListener {
            onSignClick()
        }
        binding.bottomButtonLayout.setOnClickListener {
            onRecordClick()
        }
        binding.ruleText.setOnClickListener{
            onRuleClick()
        }
        binding.ruleImage.setOnClickListener {
            onRuleBtnClick()
        }
        // The callback passed here shows the banner-style ad into adContainer, then load() starts
        // the request.
        gridAdWorker = AdWorkerFactory.create(this, StringResolver.resolve(""), binding.adContainer, {
            gridAdWorker?.show(this)
        })
        gridAdWorker?.load()

        // With the switch off, rewardAdWorker stays null and adReady stays false, so every exit
        // closes at once.
        if (AdSwitch.isEnabled()) {
            rewardAdWorker = AdWorkerFactory.create(this, StringResolver.resolve(""), null, {
                adReady = true
            }, onAdClose = {
                finish()
            })
            rewardAdWorker?.load()
        }
    }

    /**
     * This branch repeats the exit logic of onConfirmClick but leaves through super.onBackPressed
     * instead of finish().
     */
    override fun onBackPressed() {
        if (alreadySigned) {
            SPUtils.getInstance().put(StringResolver.resolve(""), true)
            AccountActions.report(StringResolver.resolve(""), "")
            EventBusHolder.getInstance().post(SignEvent(0))
            super.onBackPressed()
        } else {
            // Without a loaded reward ad the dialog closes at once; with one, it stays open until
            // the ad's close callback finishes it.
            if (!AdSwitch.isEnabled() || !adReady) {
                super.onBackPressed()
                return
            }
            rewardAdWorker?.show(this)
        }
    }

    private fun onRuleClick() {
        startActivity(Intent(this, SignInRuleDialog::class.java))
    }

    private fun onRuleBtnClick() {
        startActivity(Intent(this, SignInRuleDialog::class.java))
    }

    private fun onSignClick() {
        // Taps are ignored until the first query result has arrived.
        val signQuery = viewModel?.queryLiveData?.value ?: return
        // With isSign other than 1 the tap does nothing; e.g. isSign 0 leaves the dialog open.
        if (signQuery.isSign == 1) {
            if (alreadySigned) {
                SPUtils.getInstance().put(StringResolver.resolve(""), true)
                AccountActions.report(StringResolver.resolve(""), "")
                EventBusHolder.getInstance().post(SignEvent(0))
                finish()
            } else {
                if (!AdSwitch.isEnabled() || !adReady) {
                    finish()
                    return
                }
                rewardAdWorker?.show(this)
            }
        }
    }

    private fun onConfirmClick() {
        if (alreadySigned) {
            SPUtils.getInstance().put(StringResolver.resolve(""), true)
            AccountActions.report(StringResolver.resolve(""), "")
            EventBusHolder.getInstance().post(SignEvent(0))
            finish()
        } else {
            if (!AdSwitch.isEnabled() || !adReady) {
                finish()
                return
            }
            rewardAdWorker?.show(this)
        }
    }

    private fun onRecordClick() {
        // The value is only a guard: navigation waits for a loaded query but uses none of its
        // fields.
        viewModel?.queryLiveData?.value ?: return
        // Opens an ARouter route with two string extras from StringResolver, then closes this
        // dialog.
        ARouter.getInstance().build(StringResolver.resolve(""))
            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
            .withString(StringResolver.resolve(""), StringResolver.resolve(""))
            .navigation()
        finish()
    }
}
