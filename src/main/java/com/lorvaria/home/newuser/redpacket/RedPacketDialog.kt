package com.lorvaria.home.newuser.redpacket

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.base.utils.CountDownTimer
import com.lorvaria.home.R
import com.lorvaria.home.databinding.DialogRedPacketBinding
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity

import unnamed.AccountActions
import unnamed.AdLoader
import unnamed.EventReporter3
import unnamed.StringResolver
import unnamed.ToastHelper
import unnamed.ViewUtils
import unnamed.WindowHelper
import unnamed.di3
import unnamed.formatCash
import unnamed.sg3

@Route(path = "/newuser/Dialog/RedPacketDialog")
class RedPacketDialog : AbstractActivity<DialogRedPacketBinding>() {
    private val viewModel by viewModels<RedPacketViewModel>()

    private var flowAd: AdWorker? = null
    private var openFlowAd: AdWorker? = null
    private var rewardAmount = ""

    private val resultAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_red_packet_result)
    }

    @SuppressLint("")
    var countDownTimer: di3? = null
    @Autowired
    @JvmField
    var rewardId = ""
    @Autowired
    @JvmField
    var initialText = ""
    @Autowired
    @JvmField
    var placementId = ""

    override fun initData() {
        viewModel.selectType(rewardId)
        viewModel.titleText.observeValue(this) { title ->
            ToastHelper.show(title)
        }
        viewModel.newPeopleReward.observeValue(this) {
            val rewardAmount = it.rewardCoid.toDouble()
            this.rewardAmount = rewardAmount.formatCash(2)
            viewModel.updateResult(this.rewardAmount)
            if (viewModel.isTypeTwo) {
                viewModel.claimReward()
            } else {
                viewModel.clearTitle()
            }
            AccountActions.dispatch(StringResolver.resolve(""), "")
        }
        viewModel.available.observeValue(this) {
            if (it) {
                setResult(1)
            }
        }
    }

    override fun finish() {
        super.finish()
        countDownTimer?.o000OOo()
    }

    private fun trackEvent() {
    }

    private fun resetState() {
        setAnimatedText()
        binding.newPeopleLottieBg.oOOoo0o()
        viewModel.resetState()
        viewModel.submitRecord()
        loadFlowAd()
    }

    private fun setAnimatedText(number: String = StringResolver.resolve(""), isAnimated: Boolean = false) {
        binding.redPacketAmountNum.setAnimationDuration(1500L)
        binding.redPacketAmountNum.setAnimationInterpolator(FastOutSlowInInterpolator())
        binding.redPacketAmountNum.setText(number, isAnimated)
    }

    private fun loadRedPacketOpenFlowAd() {
        openFlowAd = AdLoader.loadAd(
            this, blockId = StringResolver.resolve(""),
            container = binding.newPeopleFlowAd,
            onAdLoaded = {
                StringResolver.resolve("")
                ViewUtils.show(binding.newPeopleFlowAd)
                openFlowAd?.oOOo00O0(this)
            },
        )
        openFlowAd?.ooooOOoO()
    }

    private fun processRedPacketOpen() {
        binding.redPacketOpen.visibility = View.VISIBLE
        binding.redPacketResultLayout.visibility = View.GONE
        loadRedPacketOpenFlowAd()
        countDownTimer = CountDownTimer.countDown(
            time = 7, scope = sg3.ooO0ooO(),
            onTick = { duration ->
                val message = StringResolver.resolve("") + duration.toInt() + StringResolver.resolve("")
                binding.newPeopleTime.setText("${duration.toInt()}${StringResolver.resolve("")}")
            },
            onFinish = {
                countDownTimer?.o000OOo()
                viewModel.trackEvent(StringResolver.resolve(""))
                viewModel.selectType(StringResolver.resolve(""))
            }
        )
    }

    private fun showResult() {
        binding.redPacketResultLayout.visibility = View.VISIBLE
        binding.redPacketOpen.visibility = View.GONE
        setAnimatedText(initialText, false)
        viewModel.markResultShown()
        loadFlowAd()
        viewModel.submitResult(StringResolver.resolve(""), placementId)
    }

    override fun createBinding(inflater: LayoutInflater): DialogRedPacketBinding {
        return DialogRedPacketBinding.inflate(inflater)
    }

    private fun loadFlowAd() {
        flowAd = AdLoader.loadAd(this,
            blockId = viewModel.adPositionId,
            container = binding.resultFlowAdLayout,
            onAdLoaded = {
                ViewUtils.show(binding.resultFlowAdLayout)
                flowAd?.oOOo00O0(this)
            },
            onAdFailed = { error ->
                val message = StringResolver.resolve("") + viewModel.adPositionId + "  " + error
            },
            onAdClicked = {
                val message = StringResolver.resolve("") + viewModel.adPositionId + "  "
                trackEvent()
                playResultAnimation()
            },
            onAdShowed = {
                val message = StringResolver.resolve("") + viewModel.adPositionId + "  "
            }
        )
        flowAd?.ooooOOoO()
    }

    private fun playResultAnimation() {
        binding.redPacketClickLayout.startAnimation(resultAnimation)
        binding.redPacketLottie.OoooOoO()
        ViewUtils.show(binding.redPacketLottie)
    }

    override fun onDestroy() {
        super.onDestroy()
        flowAd?.oOoooO00()
        openFlowAd?.oOoooO00()
    }

    override fun initView() {
        WindowHelper.setup(this, false)
        binding.redPacketAmountNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        viewModel.apply {
            loadingState.observeValue(this@RedPacketDialog) {
                processRedPacketOpen()
            }
            type2Done.observeValue(this@RedPacketDialog) {
                this@RedPacketDialog.resetState()
            }
            type3Done.observeValue(this@RedPacketDialog) {
                showResult()
            }
            resultPair.observeValue(this@RedPacketDialog) {
                binding.redPacketAmountNum.setText(it.first, it.second)
            }
            taskCount.observeValue(this@RedPacketDialog) {
                ViewUtils.show(binding.redPacketAmountTitle)
            }
            this.visibility.observeValue(this@RedPacketDialog) {
                binding.apply {
                    redPacketOpen.visibility = it
                    newPeopleLottieBg.visibility = it
                }
            }
            this.stepIndex.observeValue(this@RedPacketDialog) {
                binding.redPacketResultLayout.visibility = it
            }
            this.subtitle.observeValue(this@RedPacketDialog) {
                binding.redPacketDetailTitle.text = it
            }
            this.buttonText.observeValue(this@RedPacketDialog) {
                binding.redPacketClickText.text = it
            }
            this.progress.observeValue(this@RedPacketDialog) {
                binding.redPacketMovie.visibility = it
            }
        }

        ViewUtils.onClick(binding.newPeopleBg) {
            viewModel.reportStatus()
            viewModel.refreshAvailable()
            finish()
        }

        ViewUtils.onClick(binding.newPeopleLottieFinger) {
            viewModel.trackEvent(StringResolver.resolve(""))
            countDownTimer?.o000OOo()
            StringResolver.resolve("")
        }

        ViewUtils.onClick(binding.redPacketClickLayout) {
            if (viewModel.isTypeTwo) {
                viewModel.setTitle(StringResolver.resolve(""))
                viewModel.trackEvent(StringResolver.resolve(""))
                ARouter.getInstance()
                    .build(StringResolver.resolve(""))
                    .withString(
                        StringResolver.resolve(""),
                        StringResolver.resolve("")
                    )
                    .withString(
                        StringResolver.resolve(""),
                        StringResolver.resolve("")
                    )
                    .withString(
                        StringResolver.resolve(""),
                        rewardAmount
                    )
                    .navigation()
                EventReporter3.report(
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve("")
                )
            } else {
                viewModel.trackEvent(StringResolver.resolve(""))
                AccountActions.dispatch(StringResolver.resolve(""), "")
                EventReporter3.report(
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve("")
                )
            }
            finish()
        }
    }
}
