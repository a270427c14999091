/*
 * Binds the dialog_big_red_packet layout: inflate creates the view tree and bind turns it into
 * typed fields. These include a loading container, an ad container, a Lottie animation view and a
 * countdown TextView. bind looks up eleven ids in a fixed order and returns a binding only when
 * every one is found. Otherwise it throws a NullPointerException naming the first missing id. The
 * fields are final and are set only through the constructor.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.home.R;

import unnamed.StringResolver;

public final class DialogBigRedPacketBinding implements ViewBinding {
  /**
   * The dialog's top view, cast from the View given to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView countDownText;

  /**
   * Stores the given views as passed; bind has already verified that each one is non-null before
   * calling here.
   */
  public DialogBigRedPacketBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clLoading, @NonNull FrameLayout flAdContainer,
      @NonNull ImageView ivBg, @NonNull ImageView ivPacket,
      @NonNull LottieAnimationView newPeopleLottieBg,
      @NonNull LottieAnimationView redPacketLayoutLottie, @NonNull TextView tvCountDown,
      @NonNull TextView tvDescription, @NonNull TextView tvLoadingNum, @NonNull TextView tvNum,
      @NonNull TextView tvNumUnit) {
    this.root = root;
    this.loadingLayout = clLoading;
    this.adContainer = flAdContainer;
    this.lottieAnimation = redPacketLayoutLottie;
    this.countDownText = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogBigRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so XML layout params on the root are not resolved against
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the later addView does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_big_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigRedPacketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // With several ids absent, the first in this order is the one reported; if cl_loading and
      // tv_num are both missing, the error names cl_loading.
      id = R.id.cl_loading;
      ConstraintLayout clLoading = rootView.findViewById(id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_packet;
      ImageView ivPacket = rootView.findViewById(id);
      if (ivPacket == null) {
        break missingId;
      }

      // Both Lottie views must be present for bind to succeed; the lottieAnimation field refers to
      // red_packet_layout_lottie.
      id = R.id.new_people_lottie_bg;
      LottieAnimationView newPeopleLottieBg = rootView.findViewById(id);
      if (newPeopleLottieBg == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_lottie;
      LottieAnimationView redPacketLayoutLottie = rootView.findViewById(id);
      if (redPacketLayoutLottie == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_loading_num;
      TextView tvLoadingNum = rootView.findViewById(id);
      if (tvLoadingNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_num_unit;
      TextView tvNumUnit = rootView.findViewById(id);
      if (tvNumUnit == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; a root that is not a ConstraintLayout
      // raises ClassCastException here.
      return new DialogBigRedPacketBinding((ConstraintLayout) rootView, clLoading, flAdContainer,
          ivBg, ivPacket, newPeopleLottieBg, redPacketLayoutLottie, tvCountDown, tvDescription,
          tvLoadingNum, tvNum, tvNumUnit);
    }
    // id keeps the value from the failed lookup, so the message carries that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
