/*
 * Binds the activity_auto_funcation_result layout: a back button, title, settings switch, result
 * size with its unit and label, subtitle, ChartView, RecyclerView and ad container under a
 * LinearLayout root. inflate builds the tree and passes its root to bind, which finds each of the
 * ten required children by id and constructs the binding. All fields, the root included, are
 * public and final, so a screen can reach any view directly after binding. The constructor is
 * public too, so a binding can also be built from views made elsewhere without any id checks.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.lorvaria.cleaner.view.ChartView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

import unnamed.StringResolver;

public final class ActivityAutoFuncationResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivSwitchSetting;

  @NonNull
  public final TextView tvResultSize;

  @NonNull
  public final TextView tvResultUnit;

  @NonNull
  public final TextView tvResultLabel;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout adContainer;

  public ActivityAutoFuncationResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull ImageView ivSwitchSetting, @NonNull TextView tvResultSize, @NonNull TextView tvResultUnit, @NonNull TextView tvResultLabel, @NonNull TextView tvSubtitle, @NonNull ChartView chartView, @NonNull RecyclerView recyclerView, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivSwitchSetting = ivSwitchSetting;
    this.tvResultSize = tvResultSize;
    this.tvResultUnit = tvResultUnit;
    this.tvResultLabel = tvResultLabel;
    this.tvSubtitle = tvSubtitle;
    this.chartView = chartView;
    this.recyclerView = recyclerView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoFuncationResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoFuncationResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; the root is attached by hand below so
    // that bind always gets the inflated root and not the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_auto_funcation_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Never returns null: either every id resolves or a NullPointerException is thrown. findViewById
   * searches the whole subtree under rootView, so a matching view nested at any depth counts as
   * found.
   */
  @NonNull
  public static ActivityAutoFuncationResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_switch_setting;
      ImageView ivSwitchSetting = rootView.findViewById(id);
      if (ivSwitchSetting == null) {
        break missingId;
      }

      id = R.id.tv_result_size;
      TextView tvResultSize = rootView.findViewById(id);
      if (tvResultSize == null) {
        break missingId;
      }

      id = R.id.tv_result_unit;
      TextView tvResultUnit = rootView.findViewById(id);
      if (tvResultUnit == null) {
        break missingId;
      }

      id = R.id.tv_result_label;
      TextView tvResultLabel = rootView.findViewById(id);
      if (tvResultLabel == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // ChartView is the app's own view class; a view under this id of any other class fails the
      // assignment with ClassCastException rather than the missing-view error.
      id = R.id.chart_view;
      ChartView chartView = rootView.findViewById(id);
      if (chartView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast holds only while the layout's root stays a LinearLayout. The arguments must keep
      // the constructor's order, since several are TextViews that would still compile if swapped.
      return new ActivityAutoFuncationResultBinding((LinearLayout) rootView, ivBack, tvTitle, ivSwitchSetting, tvResultSize, tvResultUnit, tvResultLabel, tvSubtitle, chartView, recyclerView, adContainer);
    }
    // Reached only after a break, when id holds the first missing view's id; its resource name is
    // appended to a resolved prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
