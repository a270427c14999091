/*
 * Binds the activity_home_feed_ad_guide layout to typed fields for the fl_feed_ad container, the
 * close image, the confirm row and text, and the rg_scanner_options group. inflate builds the tree
 * and calls bind. bind looks up ten ids in a fixed order and constructs the binding only when all
 * are found, and the root itself must be a ConstraintLayout. The first missing id aborts with a
 * NullPointerException that names it.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;

import unnamed.StringResolver;

public final class ActivityHomeFeedAdGuideBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFeedAd;

  @NonNull
  public final ImageView ivDialogClose;

  @NonNull
  public final LinearLayout llDialogConfirm;

  @NonNull
  public final RadioGroup rgScannerOptions;

  @NonNull
  public final TextView tvDialogConfirm;

  /**
   * clPopupView is the view found under R.id.cl_dialog, not the root, and the other parameters
   * follow bind's lookup order.
   */
  public ActivityHomeFeedAdGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPopupView, @NonNull FrameLayout flFeedAd,
      @NonNull ImageView ivDialogClose, @NonNull LinearLayout llDialogConfirm,
      @NonNull RadioButton rbScannerCount, @NonNull RadioButton rbScannerDistance,
      @NonNull RadioButton rbScannerPlant, @NonNull RadioGroup rgScannerOptions,
      @NonNull TextView tvDialogConfirm, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.flFeedAd = flFeedAd;
    this.ivDialogClose = ivDialogClose;
    this.llDialogConfirm = llDialogConfirm;
    this.rgScannerOptions = rgScannerOptions;
    this.tvDialogConfirm = tvDialogConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeFeedAdGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeFeedAdGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards, so bind receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_home_feed_ad_guide, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeFeedAdGuideBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // Ten lookups run in order. For example, if rb_scanner_distance is missing, cl_dialog through
    // rb_scanner_count pass and the block exits with id = R.id.rb_scanner_distance.
    missingId: {
      id = R.id.cl_dialog;
      // findViewById also checks the root itself, so this may return the root if the root carries
      // the cl_dialog id.
      ConstraintLayout clPopupView = rootView.findViewById(id);
      if (clPopupView == null) {
        break missingId;
      }

      id = R.id.fl_feed_ad;
      FrameLayout flFeedAd = rootView.findViewById(id);
      if (flFeedAd == null) {
        break missingId;
      }

      id = R.id.iv_dialog_close;
      ImageView ivDialogClose = rootView.findViewById(id);
      if (ivDialogClose == null) {
        break missingId;
      }

      id = R.id.ll_dialog_confirm;
      LinearLayout llDialogConfirm = rootView.findViewById(id);
      if (llDialogConfirm == null) {
        break missingId;
      }

      id = R.id.rb_scanner_count;
      RadioButton rbScannerCount = rootView.findViewById(id);
      if (rbScannerCount == null) {
        break missingId;
      }

      id = R.id.rb_scanner_distance;
      RadioButton rbScannerDistance = rootView.findViewById(id);
      if (rbScannerDistance == null) {
        break missingId;
      }

      id = R.id.rb_scanner_plant;
      RadioButton rbScannerPlant = rootView.findViewById(id);
      if (rbScannerPlant == null) {
        break missingId;
      }

      id = R.id.rg_scanner_options;
      RadioGroup rgScannerOptions = rootView.findViewById(id);
      if (rgScannerOptions == null) {
        break missingId;
      }

      id = R.id.tv_dialog_confirm;
      TextView tvDialogConfirm = rootView.findViewById(id);
      if (tvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast happens only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ActivityHomeFeedAdGuideBinding((ConstraintLayout) rootView, clPopupView, flFeedAd,
          ivDialogClose, llDialogConfirm, rbScannerCount, rbScannerDistance, rbScannerPlant,
          rgScannerOptions, tvDialogConfirm, tvDialogTitle);
    }
    // Turns the failing id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix plus the resource name makes the error point at the exact id missing from
    // the layout.
    throw new NullPointerException(StringResolver.decode("").concat(missingId));
  }
}
