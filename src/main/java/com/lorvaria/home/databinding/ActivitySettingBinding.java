/*
 * Binds the activity_setting layout, rooted at a LinearLayout, to typed fields for its title bar,
 * its status bar view, the activity_setting_outside_ad row and the tv_wechat_login text. inflate
 * creates the tree from R.layout.activity_setting and hands it to bind. bind verifies thirteen ids
 * in a fixed order before constructing the binding. If any id is absent, bind reports the first
 * such id by resource name in a NullPointerException.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;

import unnamed.StringResolver;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout activitySettingOutsideAd;

  /**
   * Typed as a plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View activitySettingTitlebar;

  @NonNull
  public final View barStatusBar;

  @NonNull
  public final TextView tvWechatLogin;

  /**
   * Parameter order mirrors bind's lookup order, and bind has already checked each argument for
   * null.
   */
  public ActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activitySettingDeleteCalendarIcon,
      @NonNull RelativeLayout activitySettingFeedback,
      @NonNull ImageView activitySettingFeedbackIcon,
      @NonNull RelativeLayout activitySettingLogoutAccount,
      @NonNull RelativeLayout activitySettingOutsideAd,
      @NonNull ImageView activitySettingOutsideAdIcon,
      @NonNull RelativeLayout activitySettingSceneAdSdkDebug, @NonNull View activitySettingTitlebar,
      @NonNull LinearLayout activityWechatLogin, @NonNull View barStatusBar,
      @NonNull ImageView iv5, @NonNull ImageView ivActivitySettingSceneAdSdkDebug,
      @NonNull TextView tvWechatLogin) {
    this.rootView = rootView;
    this.activitySettingOutsideAd = activitySettingOutsideAd;
    this.activitySettingTitlebar = activitySettingTitlebar;
    this.barStatusBar = barStatusBar;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // For example, if iv_5 were missing, the first ten lookups pass and the block exits with id =
    // R.id.iv_5, so the last two views are never looked up.
    missingId: {
      id = R.id.activity_setting_delete_calendar_icon;
      ImageView activitySettingDeleteCalendarIcon = rootView.findViewById(id);
      if (activitySettingDeleteCalendarIcon == null) {
        break missingId;
      }

      id = R.id.activity_setting_feedback;
      RelativeLayout activitySettingFeedback = rootView.findViewById(id);
      if (activitySettingFeedback == null) {
        break missingId;
      }

      id = R.id.activity_setting_feedback_icon;
      ImageView activitySettingFeedbackIcon = rootView.findViewById(id);
      if (activitySettingFeedbackIcon == null) {
        break missingId;
      }

      id = R.id.activity_setting_logout_account;
      RelativeLayout activitySettingLogoutAccount = rootView.findViewById(id);
      if (activitySettingLogoutAccount == null) {
        break missingId;
      }

      id = R.id.activity_setting_outside_ad;
      RelativeLayout activitySettingOutsideAd = rootView.findViewById(id);
      if (activitySettingOutsideAd == null) {
        break missingId;
      }

      // This id has a double underscore, activity_setting__outside_ad_icon, and the layout must
      // declare exactly that name or this lookup breaks out.
      id = R.id.activity_setting__outside_ad_icon;
      ImageView activitySettingOutsideAdIcon = rootView.findViewById(id);
      if (activitySettingOutsideAdIcon == null) {
        break missingId;
      }

      id = R.id.activity_setting_scene_ad_sdk_debug;
      RelativeLayout activitySettingSceneAdSdkDebug = rootView.findViewById(id);
      if (activitySettingSceneAdSdkDebug == null) {
        break missingId;
      }

      id = R.id.activity_setting_titlebar;
      View activitySettingTitlebar = rootView.findViewById(id);
      if (activitySettingTitlebar == null) {
        break missingId;
      }

      id = R.id.activity_wechat_login;
      LinearLayout activityWechatLogin = rootView.findViewById(id);
      if (activityWechatLogin == null) {
        break missingId;
      }

      // bar_status_bar is also looked up by the about-us binding. findViewById searches only this
      // root's hierarchy, so the shared name does not link the two views.
      id = R.id.bar_status_bar;
      View barStatusBar = rootView.findViewById(id);
      if (barStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_activity_setting_scene_ad_sdk_debug;
      ImageView ivActivitySettingSceneAdSdkDebug = rootView.findViewById(id);
      if (ivActivitySettingSceneAdSdkDebug == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = rootView.findViewById(id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      // The cast runs after all thirteen lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivitySettingBinding((LinearLayout) rootView, activitySettingDeleteCalendarIcon,
          activitySettingFeedback, activitySettingFeedbackIcon, activitySettingLogoutAccount,
          activitySettingOutsideAd, activitySettingOutsideAdIcon, activitySettingSceneAdSdkDebug,
          activitySettingTitlebar, activityWechatLogin, barStatusBar, iv5,
          ivActivitySettingSceneAdSdkDebug, tvWechatLogin);
    }
    // Converts the last attempted id to its package:id/entry name so the message pinpoints the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.decode("").concat(missingId));
  }
}
