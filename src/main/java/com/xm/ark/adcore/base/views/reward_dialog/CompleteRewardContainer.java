/*
 * Shows the completed-task reward panel. The constructor looks up views through the base class's
 * findView and points the banner and three buttons at this one listener. bindData fills the coin
 * totals, banner image and title from a module bean and keeps that bean for later clicks. onClick
 * routes each click by view id, and the banner and earn-more button share reportRecommendClick.
 * Until bindData has stored a bean, clicks still reach the callback but send no analytics event,
 * and every click ends with the Sensors auto-track call.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.R;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.net.imageLoader.ImageOptionUtils;

import java.util.HashMap;
import java.util.Map;

import unnamed.AnalyticsTracker;
import unnamed.BaseRewardView;
import com.nostra13.universalimageloader.core.ImageLoader;
import unnamed.RewardUtils;
import unnamed.StoragePermissionCallback;
import unnamed.StringResolver;

/**
 * 完成任务
 */
public class CompleteRewardContainer extends BaseRewardView implements View.OnClickListener {

    public final TextView totalAwardCoinView;
    public final TextView totalCoinView;
    public final ImageView bannerView;
    public final TextView titleView;
    /**
     * Set only by bindData with a non-null bean, so it stays null until the first real bind, and
     * the click handlers then skip their analytics maps.
     */
    public AdModuleExcitationBean adModuleBean;

    public CompleteRewardContainer(Context context, ViewGroup parentView, StoragePermissionCallback
            callback) {
        super(context, parentView, callback);

        totalAwardCoinView = (TextView) findView(R.id.total_award_coin_tv);
        totalCoinView = (TextView) findView(R.id.total_coin_tv);
        bannerView = (ImageView) findView(R.id.banner);
        // The banner and the continue, earn-more and close buttons all share this listener, and
        // onClick tells them apart by view id.
        bannerView.setOnClickListener(this);
        findView(R.id.continue_btn).setOnClickListener(this);
        findView(R.id.earn_more_btn).setOnClickListener(this);
        findView(R.id.close_btn).setOnClickListener(this);
        titleView = (TextView) findView(R.id.title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout;
    }

    @Override
    public void bindData(AdModuleExcitationBean moduleBean) {
        // A null bean returns early, so the previously stored bean and all view texts stay as they
        // were.
        if (moduleBean == null) {
            return;
        }
        adModuleBean = moduleBean;
        if (null != totalAwardCoinView) {
            // The arguments are the total award then the reward unit, while the total-coin line
            // below passes the unit first, so each resolved format string must expect its own
            // argument order.
            totalAwardCoinView.setText(String.format(StringResolver.resolve(""),
                    moduleBean.getTotalAward(), RewardUtils.resolveRewardUnit()));
        }
        if (null != bannerView) {
            ImageLoader.getInstance().displayImage(
                    moduleBean.getRecommendModuleBanner(),
                    bannerView,
                    ImageOptionUtils.getDefaultOption());
        }
        if (null != totalCoinView) {
            totalCoinView.setText(String.format(StringResolver.resolve(""), RewardUtils.resolveRewardUnit(),
                    moduleBean.getUserCoin()));
        }

        // adModuleBean was just assigned a non-null bean, so the ternary always yields the module
        // name; unlike the other views, titleView is not null-checked.
        titleView.setText(String.format(StringResolver.resolve(""),
                adModuleBean != null ? adModuleBean.getModuleName() : ""));

    }

    /**
     * Does nothing without a callback. Otherwise it calls onPermissionResult with the recommend
     * protocol only when that is non-empty, then always calls onDenied and onRequest, in that
     * order, before building the analytics event.
     */
    public final void reportRecommendClick(Context context, String action) {
        if (null != callback) {
            if (null != adModuleBean && !TextUtils.isEmpty(adModuleBean.getRecommendProtocol())) {
                callback.onPermissionResult(adModuleBean.getRecommendProtocol());
            }
            callback.onDenied();
            callback.onRequest();

            if (adModuleBean != null) {
                Map<String, Object> properties = new HashMap<>();
                properties.put(StringResolver.resolve(""), adModuleBean.getModuleName());
                properties.put(StringResolver.resolve(""),
                        StringResolver.resolve(""));
                // isGranted is read after onDenied and onRequest have run, so the reported value
                // reflects the callback's state after those calls.
                String adAction = callback.isGranted() ? StringResolver.resolve("") : StringResolver.resolve("");
                properties.put(StringResolver.resolve(""), adAction);
                properties.put(StringResolver.resolve(""), action);
                properties.put(StringResolver.resolve(""), adModuleBean.getRecommendModuleName());
                // The event carries five properties, and only the action value differs between the
                // earn-more and banner clicks.
                AnalyticsTracker.getInstance(context).trackEvent(StringResolver.resolve(""), properties);
            }
        }
    }

    @SensorsDataInstrumented

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // The continue button calls onDenied but neither onPermissionResult nor onRequest, and it
        // logs a fixed action value instead of a caller-supplied one.
        if (vId == R.id.continue_btn) {
            if (null != callback) {
                callback.onDenied();
                if (adModuleBean != null) {
                    Map<String, Object> properties = new HashMap<>();
                    properties.put(StringResolver.resolve(""), adModuleBean.getModuleName());
                    properties.put(StringResolver.resolve(""),
                            StringResolver.resolve(""));
                    String adAction = callback.isGranted() ? StringResolver.resolve("") : StringResolver.resolve("");
                    properties.put(StringResolver.resolve(""), adAction);
                    properties.put(StringResolver.resolve(""),
                            StringResolver.resolve(""));
                    AnalyticsTracker.getInstance(v.getContext()).trackEvent(StringResolver.resolve(""), properties);
                }
            }
        } else if (vId == R.id.earn_more_btn) {
            // The earn-more button and the banner take the same path through reportRecommendClick
            // and differ only in the action string they pass.
            reportRecommendClick(v.getContext(), StringResolver.resolve(""));
        } else if (vId == R.id.banner) {
            reportRecommendClick(v.getContext(), StringResolver.resolve(""));
        } else if (vId == R.id.close_btn) {
            if (null != callback) {
                callback.onDenied();
            }
        }
        // Runs for every click, including ids that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

}
