/*
 * Binds the activity_ad_loading layout, whose root must be a ConstraintLayout, to typed fields for
 * the views under ad_loading_tv_tips, ad_process and ad_process_iv_cash. inflate builds the tree
 * from R.layout.activity_ad_loading and passes it to bind. bind checks six ids in a fixed order
 * and constructs the binding only if each is found. A missing id ends in a NullPointerException
 * that names it.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;

import unnamed.StringResolver;

/**
 * 广告页面loading框
 */
public final class ActivityAdLoadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final ConstraintLayout clPopupView;

  @NonNull
  public final ImageView adLoadingTvTips;

  @NonNull
  public final ProgressBar adProcess;

  @NonNull
  public final ImageView adProcessIvCash;

  /**
   * Parameters follow bind's lookup order, with the root given twice: once as rootView and once as
   * clPopupView.
   */
  public ActivityAdLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopupView, @NonNull ImageView adLoadingTvTips,
      @NonNull TextView adLoadingTvTitle, @NonNull ProgressBar adProcess,
      @NonNull ImageView adProcessIvCash, @NonNull ConstraintLayout clDialog,
      @NonNull Space spaceDialogTop) {
    this.rootView = rootView;
    this.clPopupView = clPopupView;
    this.adLoadingTvTips = adLoadingTvTips;
    this.adProcess = adProcess;
    this.adProcessIvCash = adProcessIvCash;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_ad_loading, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdLoadingBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when every id is present.
    final ConstraintLayout clPopupView = (ConstraintLayout) rootView;

    // Leaves the block at the first view missing from the layout.
    int id;
    // For example, a layout lacking only space_dialog_top passes the first five lookups and exits
    // with id = R.id.space_dialog_top.
    missingId: {
      id = R.id.ad_loading_tv_tips;
      ImageView adLoadingTvTips = rootView.findViewById(id);
      if (adLoadingTvTips == null) {
        break missingId;
      }

      id = R.id.ad_loading_tv_title;
      TextView adLoadingTvTitle = rootView.findViewById(id);
      if (adLoadingTvTitle == null) {
        break missingId;
      }

      id = R.id.ad_process;
      ProgressBar adProcess = rootView.findViewById(id);
      if (adProcess == null) {
        break missingId;
      }

      id = R.id.ad_process_iv_cash;
      ImageView adProcessIvCash = rootView.findViewById(id);
      if (adProcessIvCash == null) {
        break missingId;
      }

      id = R.id.cl_dialog;
      ConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.space_dialog_top;
      Space spaceDialogTop = rootView.findViewById(id);
      if (spaceDialogTop == null) {
        break missingId;
      }

      // Only reached once all six looked-up views are non-null.
      return new ActivityAdLoadingBinding((ConstraintLayout) rootView, clPopupView,
          adLoadingTvTips, adLoadingTvTitle, adProcess, adProcessIvCash, clDialog,
          spaceDialogTop);
    }
    // Converts the last attempted id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.decode("").concat(missingId));
  }
}
