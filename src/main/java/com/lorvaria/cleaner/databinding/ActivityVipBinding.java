/*
 * Binds the activity_vip layout: a ConstraintLayout root holding an ad container, a Banner with
 * its CircleIndicator, price and original price texts, a countdown area, a close icon, a free-play
 * row, a button frame and an agreement checkbox with its texts. inflate creates the tree and bind
 * finds fourteen children by id, in the order the fields are declared, then passes them to the
 * public constructor. Unlike the other bindings in these files, the top view is held in a field
 * named root, while rootLayout is a separate LinearLayout inside it. All fields are public and
 * final.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.AdContainerView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import unnamed.StringResolver;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * The layout's top view; bind stores the very view it was given here, after casting it to
   * ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvOriginalPrice;

  /**
   * AdContainerView is the app's own class, and Banner and CircleIndicator come from the
   * com.youth.banner library; a view of another class under these ids makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  /**
   * A LinearLayout nested inside root and distinct from it; bind finds it by the id root_layout,
   * so code that wants the whole screen uses root or getRoot instead.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout countdownContainer;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llFreePlayAd;

  @NonNull
  public final FrameLayout flButton;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final TextView tvPayAgreementDesc;

  @NonNull
  public final TextView tvAgreement;

  /**
   * Stores the views without checking them; only a binding made through bind is known to hold
   * views taken from activity_vip.
   */
  public ActivityVipBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvOriginalPrice,
      @NonNull AdContainerView adContainer,
      @NonNull Banner banner,
      @NonNull CircleIndicator indicator,
      @NonNull LinearLayout rootLayout,
      @NonNull TextView tvPrice,
      @NonNull LinearLayout countdownContainer,
      @NonNull TextView tvCountdown,
      @NonNull ImageView ivClose,
      @NonNull LinearLayout llFreePlayAd,
      @NonNull FrameLayout flButton,
      @NonNull CheckBox cbAgreement,
      @NonNull TextView tvPayAgreementDesc,
      @NonNull TextView tvAgreement) {
    this.root = root;
    this.tvOriginalPrice = tvOriginalPrice;
    this.adContainer = adContainer;
    this.banner = banner;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
    this.tvPrice = tvPrice;
    this.countdownContainer = countdownContainer;
    this.tvCountdown = tvCountdown;
    this.ivClose = ivClose;
    this.llFreePlayAd = llFreePlayAd;
    this.flButton = flButton;
    this.cbAgreement = cbAgreement;
    this.tvPayAgreementDesc = tvPayAgreementDesc;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies LayoutParams; attaching happens by hand below so bind
    // receives the inflated root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding or throws, never null. Because the first failed lookup ends the search, a
   * layout missing both tv_price and tv_countdown reports only tv_price.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.ad_container;
      AdContainerView adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.countdown_container;
      LinearLayout countdownContainer = rootView.findViewById(id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_free_play_ad;
      LinearLayout llFreePlayAd = rootView.findViewById(id);
      if (llFreePlayAd == null) {
        break missingId;
      }

      id = R.id.fl_button;
      FrameLayout flButton = rootView.findViewById(id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.cb_agreement;
      CheckBox cbAgreement = rootView.findViewById(id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.tv_pay_agreement_desc;
      TextView tvPayAgreementDesc = rootView.findViewById(id);
      if (tvPayAgreementDesc == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      // The arguments must follow the constructor's order; swapping two views of the same type,
      // such as tvPrice and tvCountdown, would compile but bind the wrong text.
      return new ActivityVipBinding((ConstraintLayout) rootView, tvOriginalPrice, adContainer, banner, indicator, rootLayout, tvPrice, countdownContainer, tvCountdown, ivClose, llFreePlayAd, flButton, cbAgreement, tvPayAgreementDesc, tvAgreement);
    }
    // Reached only after a break, when id is the last one assigned, that of the missing view; its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
