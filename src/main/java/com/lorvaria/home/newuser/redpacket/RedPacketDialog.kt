/*
 * Runs the new-user red packet flow as a routed activity shown as a dialog. It observes values
 * from RedPacketViewModel and switches between an "open" screen and a result screen, loading
 * native ad workers into two containers. initView wires view observers and click handlers, while
 * initData picks the reward type from the injected rewardId and reacts when the reward amount
 * arrives. The open screen starts a seven-tick countdown Job held in countDownTimer, so finish and
 * the finger tap can cancel it.
 */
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
import unnamed.AdWorkerFactory
import unnamed.EventReporter3
import unnamed.StringResolver
import unnamed.ToastHelper
import unnamed.ViewUtils
import unnamed.StatusBarHelper
import kotlinx.coroutines.Job
import unnamed.NumberFormatter
import kotlinx.coroutines.MainScope

@Route(path = "/newuser/Dialog/RedPacketDialog")
class RedPacketDialog : AbstractActivity<DialogRedPacketBinding>() {
    private val viewModel by viewModels<RedPacketViewModel>()

    /**
     * Result-screen ad worker; each loadFlowAd call replaces it with a new worker, and onDestroy
     * releases whichever one is current.
     */
    private var flowAd: AdWorker? = null
    /**
     * Ad worker for the open screen, created in loadRedPacketOpenFlowAd and destroyed in
     * onDestroy.
     */
    private var openFlowAd: AdWorker? = null
    /**
     * Holds the reward formatted to two decimals once the reward emits, and is sent as a
     * navigation extra on the type-two click; before that it is empty.
     */
    private var rewardAmount = ""

    /**
     * Loaded on the first ad click and then reused by every later playResultAnimation call.
     */
    private val resultAnimation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_red_packet_result)
    }

    @SuppressLint("")
    var countDownTimer: Job? = null
    /**
     * Read by initData through selectType, so it must be set before initData runs.
     */
    @Autowired
    @JvmField
    var rewardId = ""
    @Autowired
    @JvmField
    var initialText = ""
    @Autowired
    @JvmField
    var placementId = ""

    /**
     * The reward observer formats the amount, pushes it to the result text, then either claims the
     * reward (type two) or clears the title.
     */
    override fun initData() {
        viewModel.selectType(rewardId)
        viewModel.getTitleText().observeValue(this) { title ->
            ToastHelper.show(title)
        }
        viewModel.getNewPeopleReward().observeValue(this) {
            this.rewardAmount = NumberFormatter.format(it.rewardCoid, 2)
            viewModel.updateResult(this.rewardAmount)
            if (viewModel.isTypeTwo()) {
                viewModel.claimReward()
            } else {
                viewModel.clearTitle()
            }
            AccountActions.reportEvent(StringResolver.resolve(""), "")
        }
        // A true value sets result code 1, which the caller receives when this activity finishes.
        viewModel.getAvailable().observeValue(this) {
            if (it) {
                setResult(1)
            }
        }
    }

    /**
     * The countdown runs in its own MainScope rather than the activity's lifecycle, so it has to
     * be cancelled here or it keeps ticking after the screen closes.
     */
    override fun finish() {
        super.finish()
        countDownTimer?.cancel()
    }

    private fun trackEvent() {
    }

    /**
     * Clears the amount text and stops the background Lottie before the view model reset, then
     * submits a record and loads a fresh result ad.
     */
    private fun resetState() {
        setAnimatedText()
        binding.newPeopleLottieBg.cancelAnimation()
        viewModel.resetState()
        viewModel.submitRecord()
        loadFlowAd()
    }

    /**
     * With the defaults, the text is set without the 1500 ms animated transition.
     */
    private fun setAnimatedText(number: String = StringResolver.resolve(""), isAnimated: Boolean = false) {
        binding.redPacketAmountNum.setAnimationDuration(1500L)
        binding.redPacketAmountNum.setAnimationInterpolator(FastOutSlowInInterpolator())
        binding.redPacketAmountNum.setText(number, isAnimated)
    }

    /**
     * The load callback reveals the container before showing the ad, so the ad appears in a
     * visible view.
     */
    private fun loadRedPacketOpenFlowAd() {
        openFlowAd = AdWorkerFactory.create(
            this, slotId = StringResolver.resolve(""),
            container = binding.newPeopleFlowAd,
            callback = {
                StringResolver.resolve("")
                ViewUtils.show(binding.newPeopleFlowAd)
                openFlowAd?.show(this)
            },
        )
        openFlowAd?.load()
    }

    /**
     * Shows the open layout, hides the result layout, and loads the open-screen ad before starting
     * the countdown.
     */
    private fun processRedPacketOpen() {
        binding.redPacketOpen.visibility = View.VISIBLE
        binding.redPacketResultLayout.visibility = View.GONE
        loadRedPacketOpenFlowAd()
        // Each tick writes the remaining count into newPeopleTime. When the count runs out, it
        // tracks an event and selects another type through the view model, which drives the screen
        // forward without user input.
        countDownTimer = CountDownTimer.countDown(
            time = 7, scope = MainScope(),
            onTick = { duration ->
                val message = StringResolver.resolve("") + duration + StringResolver.resolve("")
                binding.newPeopleTime.setText("${duration}${StringResolver.resolve("")}")
            },
            onFinish = {
                countDownTimer?.cancel()
                viewModel.trackEvent(StringResolver.resolve(""))
                viewModel.selectType(StringResolver.resolve(""))
            }
        )
    }

    /**
     * Mirror of processRedPacketOpen: shows the result layout, sets initialText without animation,
     * and records the result against placementId.
     */
    private fun showResult() {
        binding.redPacketResultLayout.visibility = View.VISIBLE
        binding.redPacketOpen.visibility = View.GONE
        setAnimatedText(initialText, false)
        viewModel.markResultShown()
        loadFlowAd()
        viewModel.submitRecord(StringResolver.resolve(""), placementId)
    }

    override fun createViewBinding(inflater: LayoutInflater): DialogRedPacketBinding {
        return DialogRedPacketBinding.inflate(inflater)
    }

    /**
     * Clicking the ad also tracks an event and plays the result animation, so the ad click doubles
     * as the packet-open action.
     */
    private fun loadFlowAd() {
        flowAd = AdWorkerFactory.create(this,
            slotId = viewModel.adPositionId,
            container = binding.resultFlowAdLayout,
            callback = {
                ViewUtils.show(binding.resultFlowAdLayout)
                flowAd?.show(this)
            },
            onAdError = { error ->
                val message = StringResolver.resolve("") + viewModel.adPositionId + "  " + error
            },
            onAdClick = {
                val message = StringResolver.resolve("") + viewModel.adPositionId + "  "
                trackEvent()
                playResultAnimation()
            },
            onAdShow = {
                val message = StringResolver.resolve("") + viewModel.adPositionId + "  "
            }
        )
        flowAd?.load()
    }

    /**
     * Plays the click-layout animation and the Lottie view together, then makes the Lottie
     * visible.
     */
    private fun playResultAnimation() {
        binding.redPacketClickLayout.startAnimation(resultAnimation)
        binding.redPacketLottie.playAnimation()
        ViewUtils.show(binding.redPacketLottie)
    }

    /**
     * Both ad workers are released after the superclass teardown; either may still be null if it
     * never loaded.
     */
    override fun onDestroy() {
        super.onDestroy()
        flowAd?.destroy()
        openFlowAd?.destroy()
    }

    /**
     * Most view-model streams only trigger screen changes. The visibility streams emit View
     * visibility ints that are applied directly to the views.
     */
    override fun initView() {
        StatusBarHelper.setup(this, false)
        binding.redPacketAmountNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        viewModel.apply {
            getLoadingState().observeValue(this@RedPacketDialog) {
                processRedPacketOpen()
            }
            getType2Done().observeValue(this@RedPacketDialog) {
                this@RedPacketDialog.resetState()
            }
            getType3Done().observeValue(this@RedPacketDialog) {
                showResult()
            }
            getResultPair().observeValue(this@RedPacketDialog) {
                binding.redPacketAmountNum.setText(it.first, it.second)
            }
            getAmountTitleVisibility().observeValue(this@RedPacketDialog) {
                ViewUtils.show(binding.redPacketAmountTitle)
            }
            // One emitted value drives both the open layout and the Lottie background, so the two
            // always share the same visibility.
            this.getVisibility().observeValue(this@RedPacketDialog) {
                binding.apply {
                    redPacketOpen.visibility = it
                    newPeopleLottieBg.visibility = it
                }
            }
            this.getResultVisibility().observeValue(this@RedPacketDialog) {
                binding.redPacketResultLayout.visibility = it
            }
            this.getSubtitle().observeValue(this@RedPacketDialog) {
                binding.redPacketDetailTitle.text = it
            }
            this.getButtonText().observeValue(this@RedPacketDialog) {
                binding.redPacketClickText.text = it
            }
            this.getMovieVisibility().observeValue(this@RedPacketDialog) {
                binding.redPacketMovie.visibility = it
            }
        }

        // Tapping the background reports status and refreshes availability before closing.
        ViewUtils.onClick(binding.newPeopleBg) {
            viewModel.reportStatus()
            viewModel.refreshAvailable()
            finish()
        }

        // Cancelling here stops the countdown's onFinish from later switching the type on its own.
        ViewUtils.onClick(binding.newPeopleLottieFinger) {
            viewModel.trackEvent(StringResolver.resolve(""))
            countDownTimer?.cancel()
            StringResolver.resolve("")
        }

        // Both branches track an event and report, then close the dialog. Only the type-two branch
        // navigates onward, passing rewardAmount as an extra.
        ViewUtils.onClick(binding.redPacketClickLayout) {
            if (viewModel.isTypeTwo()) {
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
                AccountActions.reportEvent(StringResolver.resolve(""), "")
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
