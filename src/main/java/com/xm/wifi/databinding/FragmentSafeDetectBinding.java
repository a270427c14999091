/*
 * Binds the safe-detect fragment layout to typed view references. Both inflate overloads inflate
 * R.layout.fragment_safe_detect and pass the result to bind. bind looks up 18 child views by id in
 * a fixed order and fails on the first one that is absent. Only when all 18 are found does it call
 * the constructor, which keeps the root and eleven of the views as public final fields. A caller
 * gets either a complete binding or an exception naming the missing resource, never a binding with
 * null fields.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.view.BaseCustomTitleBar;

import unnamed.StringResolver;

public final class FragmentSafeDetectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout defectFinishLayout;

  @NonNull
  public final RecyclerView detectListView;

  @NonNull
  public final RelativeLayout detectResultLayout;

  @NonNull
  public final TextView finishTipText;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView decorLineImage;

  @NonNull
  public final ImageView scoreBgImage;

  @NonNull
  public final TextView safetyDetectingText;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout videoTipLayout;

  @NonNull
  public final RelativeLayout wifiDetectLayout;

  /**
   * Takes the root plus all 18 views found by bind. The title bar, the five tv_ views and the
   * divider are only checked for presence and are not kept as fields.
   */
  public FragmentSafeDetectBinding(@NonNull LinearLayout rootView,
      @NonNull BaseCustomTitleBar titleBar, @NonNull TextView finishTipText,
      @NonNull FrameLayout adContainer, @NonNull ImageView decorLineImage,
      @NonNull ImageView scoreBgImage, @NonNull LinearLayout defectFinishLayout,
      @NonNull RelativeLayout detectResultLayout, @NonNull LinearLayout videoTipLayout,
      @NonNull RelativeLayout topLayout, @NonNull RelativeLayout wifiDetectLayout,
      @NonNull RecyclerView detectListView, @NonNull TextView safetyDetectingText,
      @NonNull TextView tvDetectStatus, @NonNull TextView tvResultTitle,
      @NonNull TextView tvVideoTipMsg, @NonNull TextView tvWifiDetectItemNum,
      @NonNull TextView tvWifiName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.defectFinishLayout = defectFinishLayout;
    this.detectListView = detectListView;
    this.detectResultLayout = detectResultLayout;
    this.finishTipText = finishTipText;
    this.adContainer = adContainer;
    this.decorLineImage = decorLineImage;
    this.scoreBgImage = scoreBgImage;
    this.safetyDetectingText = safetyDetectingText;
    this.topLayout = topLayout;
    this.videoTipLayout = videoTipLayout;
    this.wifiDetectLayout = wifiDetectLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with no parent and without attaching.
   */
  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeDetectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a non-null parent only supplies layout parameters, and
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_safe_detect, parent, false);
    // When attachToParent is true, parent must be non-null, because the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the whole tree under rootView. The order of the checks decides which id
   * is reported when several views are missing.
   */
  @NonNull
  public static FragmentSafeDetectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block is left either by returning a binding or by a break. After a break, id
    // still holds the last id tried. For example, if iv_score_bg is absent, the first four lookups
    // succeed, id is set to R.id.iv_score_bg, and that id is reported.
    missingId: {
      id = R.id.base_title_bar;
      BaseCustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.finish_tip;
      TextView finishTipText = rootView.findViewById(id);
      if (finishTipText == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_decor_line;
      ImageView decorLineImage = rootView.findViewById(id);
      if (decorLineImage == null) {
        break missingId;
      }

      id = R.id.iv_score_bg;
      ImageView scoreBgImage = rootView.findViewById(id);
      if (scoreBgImage == null) {
        break missingId;
      }

      id = R.id.ll_defect_finish;
      LinearLayout defectFinishLayout = rootView.findViewById(id);
      if (defectFinishLayout == null) {
        break missingId;
      }

      id = R.id.ll_detect_result;
      RelativeLayout detectResultLayout = rootView.findViewById(id);
      if (detectResultLayout == null) {
        break missingId;
      }

      id = R.id.ll_video_tip;
      LinearLayout videoTipLayout = rootView.findViewById(id);
      if (videoTipLayout == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.rl_wifi_detect;
      RelativeLayout wifiDetectLayout = rootView.findViewById(id);
      if (wifiDetectLayout == null) {
        break missingId;
      }

      id = R.id.rv_detect_list;
      RecyclerView detectListView = rootView.findViewById(id);
      if (detectListView == null) {
        break missingId;
      }

      id = R.id.safety_detecting_tv;
      TextView safetyDetectingText = rootView.findViewById(id);
      if (safetyDetectingText == null) {
        break missingId;
      }

      id = R.id.tv_detect_status;
      TextView tvDetectStatus = rootView.findViewById(id);
      if (tvDetectStatus == null) {
        break missingId;
      }

      id = R.id.tv_result_title;
      TextView tvResultTitle = rootView.findViewById(id);
      if (tvResultTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_tip_msg;
      TextView tvVideoTipMsg = rootView.findViewById(id);
      if (tvVideoTipMsg == null) {
        break missingId;
      }

      id = R.id.tv_wifi_detect_item_num;
      TextView tvWifiDetectItemNum = rootView.findViewById(id);
      if (tvWifiDetectItemNum == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name;
      TextView tvWifiName = rootView.findViewById(id);
      if (tvWifiName == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root view is of another type fails
      // here with a ClassCastException rather than the missing-view exception.
      return new FragmentSafeDetectBinding((LinearLayout) rootView, titleBar, finishTipText,
          adContainer, decorLineImage, scoreBgImage, defectFinishLayout, detectResultLayout,
          videoTipLayout, topLayout, wifiDetectLayout, detectListView, safetyDetectingText,
          tvDetectStatus, tvResultTitle, tvVideoTipMsg, tvWifiDetectItemNum, tvWifiName, viewDivider
          );
    }
    // getResourceName returns the full package:type/entry name of the id that broke out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a resolved prefix followed by that resource name.
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
