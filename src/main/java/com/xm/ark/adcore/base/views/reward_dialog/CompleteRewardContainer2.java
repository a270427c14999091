/*
 * Shows a second completed-task panel with a title, two text lines and a recommendation image.
 * bindData either formats the coin totals or shows two text lines taken from the bean, and after
 * showing those lines it clears them on the bean so the next bind with the same bean falls back to
 * the formatted totals. Only the close button and the image are wired to this listener. The image
 * click goes through reportRecommendClick, which also records the banner image name in its
 * analytics event.
 */
package com.xm.ark.adcore.base.views.reward_dialog;

import android.content.Context;
import android.graphics.Color;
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

public class CompleteRewardContainer2 extends BaseRewardView implements View.OnClickListener {
    public final TextView titleView;
    public final TextView myCoinView;
    public final TextView todayRewardView;
    /**
     * Stored by bindData and read by reportRecommendClick, so no analytics event is sent until a
     * non-null bean has been bound.
     */
    public AdModuleExcitationBean adModuleBean;
    public final ImageView recImageView;

    public CompleteRewardContainer2(Context context, ViewGroup parentView, StoragePermissionCallback
            callback) {
        super(context, parentView, callback);

        titleView = (TextView) findView(R.id.title);
        myCoinView = (TextView) findView(R.id.my_coin);
        todayRewardView = (TextView) findView(R.id.today_reward);
        findView(R.id.close_btn).setOnClickListener(this);
        recImageView = (ImageView) findView(R.id.rec_img);
        recImageView.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.scenesdk_day_reward_complete_layout_2;
    }

    @Override
    public void bindData(AdModuleExcitationBean moduleBean) {
        if (moduleBean == null) {
            return;
        }
        adModuleBean = moduleBean;

        titleView.setText(String.format(StringResolver.resolve(""), moduleBean.getModuleName()));
        // textLine2 is only looked at when textLine1 is non-empty, so a bean with only textLine2
        // set still gets the formatted totals.
        if (TextUtils.isEmpty(adModuleBean.getTextLine1())) {
            myCoinView.setText(String.format(StringResolver.resolve(""), RewardUtils.resolveRewardUnit(), moduleBean.getUserCoin()));
            todayRewardView.setText(String.format(StringResolver.resolve(""), moduleBean.getTotalAward(), RewardUtils.resolveRewardUnit()));
        } else {
            myCoinView.setText(adModuleBean.getTextLine1());
            // The white colour is never reset, so myCoinView stays white after a later bind that
            // shows the formatted totals.
            myCoinView.setTextColor(Color.WHITE);
            // An empty textLine2 leaves todayRewardView showing whatever text it had before.
            if (!TextUtils.isEmpty(adModuleBean.getTextLine2())) {
                todayRewardView.setText(adModuleBean.getTextLine2());
            }
            // This writes to the caller's bean object, so anyone else holding the same bean also
            // sees both lines cleared.
            adModuleBean.setTextLine1(""); // 只展示一次
            adModuleBean.setTextLine2("");
        }

        // An empty URL skips loading, so the image view keeps its previous or layout-default
        // image.
        if (!TextUtils.isEmpty(moduleBean.getQuitBannerImgUrl())) {
            ImageLoader.getInstance().displayImage(
                    moduleBean.getQuitBannerImgUrl(),
                    recImageView,
                    ImageOptionUtils.getDefaultOption());
        }
    }

    /**
     * Unlike the first completed-task container, this one never calls onRequest, and its event
     * adds the banner image name as a sixth property.
     */
    public final void reportRecommendClick(Context context, String action) {
        if (null != callback) {
            if (null != adModuleBean && !TextUtils.isEmpty(adModuleBean.getRecommendProtocol())) {
                callback.onPermissionResult(adModuleBean.getRecommendProtocol());
            }
            callback.onDenied();
            if (adModuleBean != null) {
                Map<String, Object> properties = new HashMap<>();
                properties.put(StringResolver.resolve(""), adModuleBean.getModuleName());
                properties.put(StringResolver.resolve(""),
                        StringResolver.resolve(""));
                // isGranted is read after onDenied has run.
                String adAction = callback.isGranted() ? StringResolver.resolve("") : StringResolver.resolve("");
                properties.put(StringResolver.resolve(""), adAction);
                properties.put(StringResolver.resolve(""), action);
                properties.put(StringResolver.resolve(""), adModuleBean.getRecommendModuleName());
                properties.put(StringResolver.resolve(""), adModuleBean.getQuitBannerImgName());
                AnalyticsTracker.getInstance(context).trackEvent(StringResolver.resolve(""), properties);
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.close_btn) {
            if (null != callback) {
                callback.onDenied();
            }
        } else if (vId == R.id.rec_img) {
            reportRecommendClick(v.getContext(), StringResolver.resolve(""));
        }
        // Runs after either branch and also for unmatched ids.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }
}
