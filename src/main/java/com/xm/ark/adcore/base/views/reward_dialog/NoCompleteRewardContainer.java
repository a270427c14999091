/*
 * Shows the unfinished-task reward panel. bindData fills the play-time and remaining-count texts
 * through HTML-interpreted format strings, sets the coin total, feeds the total and today's award
 * into the progress bar, and sets the title. onClick handles the continue-play and close buttons:
 * both call onDenied, and only continue-play sends an analytics event, and only when a bean is
 * stored.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.adcore.base.views.DayRewardProgressBar;
import com.xm.ark.base.beans.AdModuleExcitationBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.BaseRewardView;
import unnamed.RewardUtils;
import unnamed.StoragePermissionCallback;
import unnamed.StringResolver;

/**
 * 未完成任务
 */
public class NoCompleteRewardContainer extends BaseRewardView implements View.OnClickListener {

    public final TextView remainingTimeView;
    public final TextView totalCoinView;
    public final TextView titleView;
    public TextView playTimeView;
    public DayRewardProgressBar rewardProgressBar;

    /**
     * Unlike the completed containers, bindData assigns this before its null check, so binding
     * null clears it and stops later analytics events.
     */
    public AdModuleExcitationBean adModuleBean;

    public NoCompleteRewardContainer(Context context, ViewGroup parentView, StoragePermissionCallback
            callback) {
        super(context, parentView, callback);

        playTimeView = (TextView) findView(R.id.play_time_tv);
        rewardProgressBar = (DayRewardProgressBar) findView(R.id.reward_progress);
        remainingTimeView = (TextView) findView(R.id.remaing_time_tv);
        totalCoinView = (TextView) findView(R.id.total_coin_tv);
        titleView = (TextView) findView(R.id.title);

        findView(R.id.continue_play_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.scenesdk_day_reward_no_complete_layout;
    }


    @Override
    public void bindData(AdModuleExcitationBean moduleBean) {

        // Because assignment comes first, a null bean resets the stored bean but leaves the view
        // texts unchanged.
        adModuleBean = moduleBean;
        if (moduleBean == null) {
            return;
        }

        if (null != playTimeView) {
            String actionFormat = StringResolver
                    .resolve("");
            // Locale.CHINESE fixes number formatting regardless of the device locale, and
            // Html.fromHtml turns markup in the resolved format into styled text. The four
            // arguments are the module action, total award count, total award and reward unit, in
            // that order.
            playTimeView.setText(Html.fromHtml(
                    String.format(Locale.CHINESE, actionFormat,
                            moduleBean.getModuleAction(),
                            moduleBean.getTotalAwardCount(),
                            moduleBean.getTotalAward(), RewardUtils.resolveRewardUnit())));
        }

        if (null != remainingTimeView) {
            String remainingTimeFormat = StringResolver
                    .resolve("");
            // Formats only the usable award count, again through HTML so markup in the format
            // string is rendered.
            remainingTimeView.setText(
                    Html.fromHtml(String.format(Locale.CHINESE, remainingTimeFormat, moduleBean.getUsableAwardCount())));
        }

        if (null != totalCoinView) {
            totalCoinView.setText(String.format(StringResolver.resolve(""), RewardUtils.resolveRewardUnit(),
                    moduleBean.getUserCoin()));
        }

        if (null != rewardProgressBar) {
            // The progress bar receives the day's total award and today's award as two separate
            // values.
            rewardProgressBar.updateProgress(moduleBean.getTotalAward(), moduleBean.getTodayAward());
        }

        // adModuleBean equals the non-null moduleBean here, so the empty-string branch is never
        // taken.
        titleView.setText(String.format(StringResolver.resolve(""),
                adModuleBean != null ? adModuleBean.getModuleName() : ""));

    }

    @SensorsDataInstrumented

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.continue_play_btn) {
            if (null != callback) {
                callback.onDenied();
            }
            // This check sits outside the callback check, so the event is still sent when the
            // callback is null, unlike in the completed containers.
            if (adModuleBean != null) {
                Map<String, Object> properties = new HashMap<>();
                properties.put(StringResolver.resolve(""), adModuleBean.getModuleName());
                // Apart from the module name, every property value is a fixed resolved string, and
                // isGranted is not consulted.
                properties.put(StringResolver.resolve(""),
                        StringResolver.resolve(""));
                properties.put(StringResolver.resolve(""),
                        StringResolver.resolve(""));
                properties.put(StringResolver.resolve(""), StringResolver.resolve(""));
                AnalyticsTracker.getInstance(v.getContext()).trackEvent(StringResolver.resolve(""), properties);

            }
        } else if (vId == R.id.close_btn) {
            if (null != callback) {
                callback.onDenied();
            }
        }
        // Runs for every click, matched or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

}
