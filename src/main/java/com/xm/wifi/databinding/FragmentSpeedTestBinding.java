/*
 * Binds the speed-test fragment layout. The inflate overloads inflate R.layout.fragment_speed_test
 * and pass it to bind. bind requires the title bar and the SpeedTestInitView, and keeps only the
 * root and the init view.
 */
package com.xm.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.R;
import com.xm.wifi.speedtest.speedinit.SpeedTestInitView;
import com.xm.wifi.view.BaseCustomTitleBar;

import unnamed.StringResolver;

public final class FragmentSpeedTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SpeedTestInitView speedTestInitView;

  /**
   * The title bar is accepted from bind but not stored, so it is only checked for presence.
   */
  public FragmentSpeedTestBinding(@NonNull LinearLayout rootView,
      @NonNull BaseCustomTitleBar titleBar, @NonNull SpeedTestInitView speedTestInitView) {
    this.rootView = rootView;
    this.speedTestInitView = speedTestInitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so a non-null parent only supplies layout parameters. Attaching
    // happens below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpeedTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The title bar is checked first, so when both views are missing, R.id.base_title_bar is the
    // id reported.
    missingId: {
      id = R.id.base_title_bar;
      BaseCustomTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.speed_test_init_view;
      SpeedTestInitView speedTestInitView = rootView.findViewById(id);
      if (speedTestInitView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException.
      return new FragmentSpeedTestBinding((LinearLayout) rootView, titleBar, speedTestInitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
