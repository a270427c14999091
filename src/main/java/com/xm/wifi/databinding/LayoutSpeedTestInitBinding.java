/*
 * View binding for layout_speed_test_init: it holds the layout's root FrameLayout and eleven of
 * its child views. inflate inflates the layout without attaching it and adds it to the parent only
 * when asked. It then hands the root to bind, which looks up each id in a fixed order and builds
 * the binding from the views found. A view that is not found makes bind throw NullPointerException
 * carrying that view's resource name.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.speedtest.SpeedInfoItemView;
import com.xm.wifi.speedtest.SpeedMeterView;

import unnamed.StringResolver;

public final class LayoutSpeedTestInitBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView curSpeed;

  /**
   * Looked up as a plain View, so any view type with this id passes bind.
   */
  @NonNull
  public final View curSpeedInfo;

  /**
   * In bind, findViewById's result is cast to SpeedInfoItemView on assignment, so another view
   * type under this id throws ClassCastException there.
   */
  @NonNull
  public final SpeedInfoItemView downloadSpeed;

  @NonNull
  public final SpeedInfoItemView networkDelay;

  @NonNull
  public final View resultBg;

  @NonNull
  public final TextView resultTip;

  @NonNull
  public final SpeedMeterView speedMeter;

  @NonNull
  public final View speedScale;

  @NonNull
  public final TextView startSpeed;

  @NonNull
  public final SpeedInfoItemView uploadSpeed;

  /**
   * Stores the references without any lookup or null check; bind is the method that checks each
   * view exists.
   */
  public LayoutSpeedTestInitBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull TextView curSpeed, @NonNull View curSpeedInfo, @NonNull SpeedInfoItemView downloadSpeed,
      @NonNull SpeedInfoItemView networkDelay, @NonNull View resultBg, @NonNull TextView resultTip,
      @NonNull SpeedMeterView speedMeter, @NonNull View speedScale, @NonNull TextView startSpeed,
      @NonNull SpeedInfoItemView uploadSpeed) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.curSpeed = curSpeed;
    this.curSpeedInfo = curSpeedInfo;
    this.downloadSpeed = downloadSpeed;
    this.networkDelay = networkDelay;
    this.resultBg = resultBg;
    this.resultTip = resultTip;
    this.speedMeter = speedMeter;
    this.speedScale = speedScale;
    this.startSpeed = startSpeed;
    this.uploadSpeed = uploadSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, because inflating with attach true
    // would return the parent rather than the layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_speed_test_init, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpeedTestInitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Checks run in field order, so when several views are absent only the first is reported: with
    // both result_tip and speed_meter gone, the message names result_tip.
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cur_speed;
      TextView curSpeed = rootView.findViewById(id);
      if (curSpeed == null) {
        break missingId;
      }

      id = R.id.cur_speed_info;
      View curSpeedInfo = rootView.findViewById(id);
      if (curSpeedInfo == null) {
        break missingId;
      }

      id = R.id.download_speed;
      SpeedInfoItemView downloadSpeed = rootView.findViewById(id);
      if (downloadSpeed == null) {
        break missingId;
      }

      id = R.id.network_delay;
      SpeedInfoItemView networkDelay = rootView.findViewById(id);
      if (networkDelay == null) {
        break missingId;
      }

      id = R.id.result_bg;
      View resultBg = rootView.findViewById(id);
      if (resultBg == null) {
        break missingId;
      }

      id = R.id.result_tip;
      TextView resultTip = rootView.findViewById(id);
      if (resultTip == null) {
        break missingId;
      }

      id = R.id.speed_meter;
      SpeedMeterView speedMeter = rootView.findViewById(id);
      if (speedMeter == null) {
        break missingId;
      }

      id = R.id.speed_scale;
      View speedScale = rootView.findViewById(id);
      if (speedScale == null) {
        break missingId;
      }

      id = R.id.start_speed;
      TextView startSpeed = rootView.findViewById(id);
      if (startSpeed == null) {
        break missingId;
      }

      id = R.id.upload_speed;
      SpeedInfoItemView uploadSpeed = rootView.findViewById(id);
      if (uploadSpeed == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutSpeedTestInitBinding((FrameLayout) rootView, adContainer, curSpeed,
          curSpeedInfo, downloadSpeed, networkDelay, resultBg, resultTip, speedMeter, speedScale,
          startSpeed, uploadSpeed);
    }
    // getResourceName gives the full name, in the form package:id/cur_speed when cur_speed is the
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
