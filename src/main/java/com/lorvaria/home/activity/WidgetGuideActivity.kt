/*
 * Shows a guide screen whose title and app-name label both use AppUtils.getAppName(), with a
 * button that smooth-scrolls the page back to the top. It also drives a coin button from two flags
 * read once in initView: a boolean intent extra and a DayStore record check. Both flags pick the
 * button's text and background and decide what a click does. A permitted click reports an event
 * and calls fetchData, whose success callback shows a toast, logs, and restyles the button. Every
 * view access casts binding to ActivityWidgetGuideBinding, which holds because createViewBinding
 * returns that type.
 */
package com.lorvaria.home.activity

import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.AppUtils
import com.lorvaria.home.R
import com.lorvaria.home.databinding.ActivityWidgetGuideBinding
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.network.response.IResponse
import unnamed.AppConfig
import unnamed.AppJsonBuilder
import unnamed.DayStore
import unnamed.EventLogger
import unnamed.EventReporter
import unnamed.HttpCallFactory
import unnamed.StringResolver

class WidgetGuideActivity : AbstractActivity<ViewBinding>() {

    /**
     * Returns the concrete ActivityWidgetGuideBinding from inflateBinding, so every later cast of
     * binding in this class succeeds.
     */
    override fun createViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): ActivityWidgetGuideBinding {
        return ActivityWidgetGuideBinding.inflate(inflater)
    }

    override fun initView() {

        reportEvent(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))

        (binding as ActivityWidgetGuideBinding).titleText.text =
            StringResolver.resolve("") + AppUtils.getAppName() + StringResolver.resolve("")
        (binding as ActivityWidgetGuideBinding).appNameText.text = AppUtils.getAppName()

        (binding as ActivityWidgetGuideBinding).coinLayout.visibility

        (binding as ActivityWidgetGuideBinding).goToTopLayout.setOnClickListener {
            (binding as ActivityWidgetGuideBinding).scrollWidget.smoothScrollTo(0, 0)
            reportEvent(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
        }

        // The extra defaults to true, so a caller that passes nothing gets the hidden-coin path,
        // both for styling and for the click handler.
        val isHideCoin = intent.getBooleanExtra(StringResolver.resolve(""), true)
        val isStored = DayStore.hasRecord(StringResolver.resolve(""))
        (binding as ActivityWidgetGuideBinding).getCoinText.isClickable = !isHideCoin && !isStored
        // For example, isHideCoin false and isStored true takes the second branch with
        // bg_fb6d13_2_fe4318. Any case with isHideCoin true falls to the last branch, whatever
        // isStored is.
        if (!isStored && !isHideCoin) {
            (binding as ActivityWidgetGuideBinding).getCoinText.text = StringResolver.resolve("")
            (binding as ActivityWidgetGuideBinding).getCoinText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_80fb6d13_2_80fe4318)
        } else if (isStored && !isHideCoin) {
            (binding as ActivityWidgetGuideBinding).getCoinText.text = StringResolver.resolve("")
            (binding as ActivityWidgetGuideBinding).getCoinText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_fb6d13_2_fe4318)
        } else if (isStored && !isHideCoin) {
            (binding as ActivityWidgetGuideBinding).getCoinText.text = StringResolver.resolve("")
            (binding as ActivityWidgetGuideBinding).getCoinText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_80fb6d13_2_80fe4318)
        } else if (isHideCoin) {
            (binding as ActivityWidgetGuideBinding).getCoinText.text = StringResolver.resolve("")
            (binding as ActivityWidgetGuideBinding).getCoinText.background =
                ContextCompat.getDrawable(this, R.drawable.bg_80fb6d13_2_80fe4318)
        }

        (binding as ActivityWidgetGuideBinding).getCoinText.setOnClickListener {
            // Checks run in order: a hidden coin always toasts, even with a stored record. Only a
            // visible coin with a DayStore record reports and fetches. Both flags are captured
            // values, so nothing after initView changes them.
            if (isHideCoin) {
                ToastUtils.showSingleToast(this, StringResolver.resolve(""))
            } else if (!isStored) {
                ToastUtils.showSingleToast(this, StringResolver.resolve(""))
            } else {
                reportEvent(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))
                // fetch data
                fetchData()
            }
        }
    }

    /**
     * The activity declares no fields of its own, so there is nothing here to free.
     */
    override fun releaseResources() {

    }

    fun fetchData() {

        val json = AppJsonBuilder.build(AppConfig.apiConfig.url())

        HttpCallFactory.create(json).execute(object : IResponse<String> {
            // Success changes only the button's text and background. The flags captured in
            // initView keep their values.
            override fun onSuccess(response: String?) {
                ToastUtils.showSingleToast(this@WidgetGuideActivity, StringResolver.resolve(""))
                EventLogger.log(StringResolver.resolve(""), StringResolver.resolve(""))
                (binding as ActivityWidgetGuideBinding).getCoinText.text = StringResolver.resolve("")
                (binding as ActivityWidgetGuideBinding).getCoinText.background =
                    ContextCompat.getDrawable(this@WidgetGuideActivity, R.drawable.bg_80fb6d13_2_80fe4318)
            }

            override fun onFailure(code: String?, msg: String?) {
                val content = StringResolver.resolve("") + code + StringResolver.resolve("") + msg +
                    StringResolver.resolve("")
            }
        })
    }

    // The second argument is accepted but not forwarded to the reporter.
    fun reportEvent(event: String?, page: String?, target: String?) {
        // Only event and target come from the caller. The other three arguments are resolved here
        // on every call.
        EventReporter.report(StringResolver.resolve(""), StringResolver.resolve(""), event,
            StringResolver.resolve(""), target)
    }
}
