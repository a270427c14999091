/*
 * Shows a guide screen that loads a feed ad into a container, runs a countdown on the confirm
 * button, and then opens the scan camera in the mode chosen with the radio group. onResume starts
 * the countdown from delayMillis and onPause cancels it. When the countdown ends, it simulates a
 * tap on confirm, so the automatic path and a manual tap both go through onClick. Radio changes
 * only update scanMode, which is read when confirm fires.
 */
package com.lorvaria.home.activity

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import com.lorvaria.base.utils.LogUtils
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityHomeFeedAdGuideBinding
import com.image.scanner.ScanCameraActivity
import com.xm.ark.adcore.core.AdWorker
import com.obraren.tool.base.activity.AbstractActivity

import unnamed.AdWorkerFactory
import unnamed.DeviceUtils
import unnamed.EventReporter3
import unnamed.StringResolver

/**
 * 信息流广告引导页，倒计时结束后自动进入所选的扫描模式
 */
class HomeFeedAdGuideActivity : AbstractActivity<ActivityHomeFeedAdGuideBinding>(), View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    private var countDownTimer: CountDownTimer? = null
    private var adWorker: AdWorker? = null
    /**
     * onTick overwrites this with the remaining time, so a countdown restarted after a pause
     * continues from the last tick rather than from the full duration.
     */
    private var delayMillis = 5000L//倒计时时间

    private var scanMode = StringResolver.resolve("")
    override fun initData() {
        // Either early return leaves adWorker null, so the later safe calls on it do nothing.
        if (DeviceUtils.isReviewMode())
            return
        if (DeviceUtils.isAdDisabled()) return
        // The first callback shows the ad in the flFeedAd container through the same worker.
        adWorker = AdWorkerFactory.create(this, StringResolver.resolve(""), binding.flFeedAd, {
                adWorker?.show(this)
        }, onAdError = {
            LogUtils.log(StringResolver.resolve(""), StringResolver.resolve(""))
        })
        adWorker?.load()
    }

    private fun startCountdown() {
        countDownTimer = object : CountDownTimer(delayMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // The timer can still fire after the activity is closing, so binding is left
                // untouched then.
                if (isFinishing || isDestroyed) return
                delayMillis = millisUntilFinished
                // Integer division truncates, so 4999 ms left is shown as 4.
                val tx = StringResolver.resolve("") + (millisUntilFinished / 1000).toInt().toString() +
                        StringResolver.resolve("")
                binding.tvDialogConfirm.text = tx
            }

            override fun onFinish() {
                if (isFinishing || isDestroyed) return
                // This only works if initListener has already registered this activity as the
                // click listener for llDialogConfirm.
                binding.llDialogConfirm.performClick()
            }
        }.also { it.start() }
    }


    override fun createViewBinding(inflater: LayoutInflater): ActivityHomeFeedAdGuideBinding {
        return ActivityHomeFeedAdGuideBinding.inflate(inflater)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_dialog_close -> {
                EventReporter3.trackElement(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
                finishAndRemoveTask()
            }
            R.id.ll_dialog_confirm -> {
                // The camera is started before this task is removed, using whichever scanMode was
                // last selected.
                ScanCameraActivity.start(this, scanMode, true)
                EventReporter3.trackElement(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
                finishAndRemoveTask()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Without this cancel, the countdown could reach zero and open the camera while the screen
        // is in the background.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        startCountdown()
    }

    override fun initListener() {
        binding.ivDialogClose.setOnClickListener(this)
        binding.llDialogConfirm.setOnClickListener(this)
        binding.rgScannerOptions.setOnCheckedChangeListener(this)

        EventReporter3.trackElement(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
    }

    override fun onCheckedChanged(group: RadioGroup, checkId: Int) {
        // Any other id leaves scanMode at its previous value.
        when (checkId) {
            R.id.rb_scanner_plant -> {
                scanMode = StringResolver.resolve("")
                EventReporter3.trackElement(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
            }
            R.id.rb_scanner_count -> {
                scanMode = StringResolver.resolve("")
                 EventReporter3.trackElement(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
            }
            R.id.rb_scanner_distance -> {
                scanMode = StringResolver.resolve("")
                EventReporter3.trackElement(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
            }
        }
    }
}
