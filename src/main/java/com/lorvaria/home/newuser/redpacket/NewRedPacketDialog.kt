/*
 * A routed activity that runs a red-packet reward flow. It passes the routed fromPage to
 * NewRedPacketViewModel, then mirrors the view model's LiveData onto the amount ticker, result
 * layout, texts and image visibility. An open request starts a five-second countdown and loads a
 * feed ad, while a result request shows the result layout with a close button and loads another
 * ad. The countdown's end and taps on clickLayout both go through onCloseClick, where the
 * navigated flag lets the exit run only once. timerJob is cancelled in finish and adWorker is
 * destroyed in onDestroy.
 */
package com.lorvaria.home.newuser.redpacket

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lorvaria.base.utils.CountDownTimer
import com.lorvaria.home.R
import com.lorvaria.home.databinding.DialogNewRedPacketBinding
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AccountActions
import unnamed.EventReporter3
import unnamed.AdWorkerFactory
import unnamed.NumberFormatter
import unnamed.StatusBarHelper
import unnamed.StringResolver
import unnamed.ToastHelper
import unnamed.ViewUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope

@Route(path = "/newuser/Dialog/NewRedPacketDialog")
class NewRedPacketDialog() : AbstractActivity<DialogNewRedPacketBinding>() {

    /**
     * Set from the intent extras by the generated injector; if the extra is absent, the empty
     * default stays.
     */
    @JvmField
    @Autowired
    var fromPage = ""

    @JvmField
    @Autowired
    var rewardType = ""

    /**
     * Sent as the second argument of the result event reported in showResult.
     */
    @JvmField
    @Autowired
    var sourceTag = ""

    private val viewModel: NewRedPacketViewModel by viewModels()

    /**
     * Formatted to two decimals from each rewardLive emission and sent as a navigation extra in
     * onCloseClick; it stays empty if no reward has arrived.
     */
    private var rewardAmount = ""

    /**
     * Lazy, so the animation resource is loaded only when playResultAnimation first runs.
     */
    private val animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.anim_red_packet_result)
    }

    /**
     * Makes onCloseClick run once: the countdown finish and a click may both call it, but only the
     * first call passes compareAndSet.
     */
    private val navigated = AtomicBoolean(false)

    /**
     * Each loadFlowAd call replaces this reference, so onDestroy destroys only the latest worker.
     */
    private var adWorker: AdWorker? = null

    /**
     * Readable from outside but set only by processRedPacketOpen; finish and onCloseClick cancel
     * it.
     */
    @SuppressLint("")
    var timerJob: Job? = null
        private set

    override fun createViewBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun initData() {
        // Initialize view model with data from intent
        viewModel.setFromPage(fromPage)

        viewModel.titleText.observe(this) { txt -> ToastHelper.show(txt) }
        // A matched input brings up the top activity, otherwise the title is reset; the event is
        // reported in both cases.
        viewModel.rewardLive.observe(this) { reward ->
            rewardAmount = NumberFormatter.format(reward.rewardCoid, 2)
            if (viewModel.isInputMatched()) {
                viewModel.showOnTopActivity()
            } else {
                viewModel.resetTitle()
            }
            AccountActions.reportEvent(StringResolver.decode(""), "")
        }
        // The event is tracked only when the value is true; false emissions do nothing.
        viewModel.dialogVisible.observe(this) { shown ->
            if (shown) {
                EventReporter3.track(StringResolver.decode(""), "")
            }
        }
    }

    override fun initView() {
        StatusBarHelper.setup(this, false)
        with(binding) {
            amountTicker.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // The countdown starts before loadRewardPage hides the close image, so during the
            // count the user can leave only by tapping clickLayout or by waiting for the timer.
            viewModel.openPacketRequested.observe(this@NewRedPacketDialog) {
                processRedPacketOpen()
                loadRewardPage()
            }
            viewModel.resultRequested.observe(this@NewRedPacketDialog) {
                showResult()
            }
            viewModel.pairState.observe(this@NewRedPacketDialog) { pair ->
                binding.amountTicker.setText(pair.first, pair.second)
            }
            viewModel.visibility.observe(this@NewRedPacketDialog) { vis ->
                binding.resultLayout.visibility = vis
            }
            viewModel.subtitleText.observe(this@NewRedPacketDialog) { text ->
                binding.detailTitleText.text = text
            }
            viewModel.buttonText.observe(this@NewRedPacketDialog) { text ->
                binding.clickText.text = text
            }
            viewModel.secondaryVisibility.observe(this@NewRedPacketDialog) { vis ->
                binding.movieImage.visibility = vis
            }
            // This path skips onCloseClick, so it neither navigates nor sets navigated; the
            // overridden finish still cancels the countdown.
            ViewUtils.onClick(closeImage) {
                viewModel.reportState()
                viewModel.applySelection()
                finish()
            }
            ViewUtils.onClick(clickLayout) { onCloseClick() }
        }
    }

    /**
     * Every call resets the duration to 1500 ms and the easing curve before setting the text; with
     * the defaults the text changes without animation.
     */
    private fun showText(txt: String = StringResolver.decode(""), withAnimation: Boolean = false) = with(binding) {
        amountTicker.setAnimationDuration(1500L)
        amountTicker.setAnimationInterpolator(FastOutSlowInInterpolator())
        amountTicker.setText(txt, withAnimation)
    }

    private fun inflateBinding(inflater: LayoutInflater) = DialogNewRedPacketBinding.inflate(inflater)

    /**
     * Swaps the countdown for the close button and then loads a fresh feed ad into the result
     * container.
     */
    private fun showResult() = with(binding) {
        resultLayout.visibility = View.VISIBLE
        ViewUtils.hide(countDownText)
        ViewUtils.show(closeImage)
        showText(StringResolver.decode(""), false)
        viewModel.resetViews()
        loadFlowAd(flowAdContainer)
        viewModel.reportEvent(StringResolver.decode(""), sourceTag)
    }

    private fun processRedPacketOpen() {
        binding.resultLayout.visibility = View.GONE
        // Counts down from 5 on a new MainScope, writing each tick into countDownText; at the end
        // onCloseClick runs, which does nothing if a click already used the guard.
        timerJob = CountDownTimer.countDown(time = 5, scope = MainScope(), onTick = { time ->
            val showText = StringResolver.decode("") + time + StringResolver.decode("")
            binding.countDownText.text = "$time" + StringResolver.decode("")
        }, onFinish = {
            timerJob?.cancel()
            viewModel.trackEvent(StringResolver.decode(""))
            onCloseClick()
        })
    }

    private fun loadFlowAd(container: ViewGroup) {
        // The load callback makes the container visible and shows the ad; only a successful show
        // starts the result animation.
        adWorker = AdWorkerFactory.create(
            activity = this,
            slotId = viewModel.inputLabel,
            container = container,
            callback = {
                ViewUtils.show(binding.flowAdContainer)
                adWorker?.show(this)
            },
            onAdError = {
                val message = StringResolver.decode("") + viewModel.inputLabel + " " + it + " "
            },
            onAdShow = {
                val message = StringResolver.decode("") + viewModel.inputLabel + "  "
                trackExposure()
                playResultAnimation()
            },
            onAdShowError = {
                val message = StringResolver.decode("") + viewModel.inputLabel + "  "
            }
        )
        // Loading starts only after the worker has been created with all of its callbacks.
        adWorker?.load()
    }

    /**
     * Clears the ticker text and resets the view model state, then hides the close image, shows
     * the countdown and loads the feed ad.
     */
    private fun loadRewardPage() {
        showText()
        viewModel.postPairResult(StringResolver.decode(""))
        viewModel.resetState()
        ViewUtils.hide(binding.closeImage)
        ViewUtils.show(binding.countDownText)
        viewModel.reportEvent()
        loadFlowAd(binding.flowAdContainer)
    }

    private fun onCloseClick() {
        if (navigated.compareAndSet(false, true)) {
            // If the input matches, the timer is stopped and the route is opened with rewardAmount
            // as an extra; otherwise only events are reported and nothing is opened.
            if (viewModel.isInputMatched()) {
                timerJob?.cancel()
                viewModel.setTitle(StringResolver.decode(""))
                viewModel.trackEvent(StringResolver.decode(""))
                ARouter.getInstance().build(StringResolver.decode(""))
                    .withString(StringResolver.decode(""), StringResolver.decode(""))
                    .withString(StringResolver.decode(""), StringResolver.decode(""))
                    .withString(StringResolver.decode(""), rewardAmount)
                    .navigation()
                EventReporter3.report(
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
            } else {
                viewModel.trackEvent(StringResolver.decode(""))
                EventReporter3.track(StringResolver.decode(""), "")
                AccountActions.reportEvent(StringResolver.decode(""), "")
                EventReporter3.report(
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode(""),
                    StringResolver.decode("")
                )
            }
            // Both branches finish the activity, but only inside the guard, so a second call
            // cannot finish it again.
            finish()
        }
    }

    override fun finish() {
        super.finish()
        // Cancelling here covers every exit path, including the close image, which does not go
        // through onCloseClick.
        timerJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the ad worker when the activity is destroyed; if no ad was ever loaded, the null
        // check skips the call.
        adWorker?.destroy()
    }

    private fun trackExposure() {
    }

    /**
     * Runs from onAdShow, so the click-area animation and the Lottie effect play only once an ad
     * is on screen.
     */
    private fun playResultAnimation() {
        binding.clickLayout.startAnimation(animation)
        binding.lottieAnimation.playAnimation()
        ViewUtils.show(binding.lottieAnimation)
    }
}
