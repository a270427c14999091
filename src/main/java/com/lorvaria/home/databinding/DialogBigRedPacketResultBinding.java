/*
 * Binds the dialog_big_red_packet_result layout and exposes its root, an ad container and a button
 * TextView. inflate creates the view tree and hands its root to bind. bind requires seven ids to
 * resolve before it builds the binding. If any is missing, it throws with the resource name of the
 * first one absent.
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

import com.lorvaria.home.R;

import unnamed.StringResolver;

public final class DialogBigRedPacketResultBinding implements ViewBinding {
  /**
   * Top view of the bound tree; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView buttonText;

  /**
   * Assigns fields directly; callers that skip bind must supply views that are all present
   * themselves.
   */
  public DialogBigRedPacketResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBg,
      @NonNull ImageView ivSmallPacket, @NonNull TextView tvBtn, @NonNull TextView tvNum,
      @NonNull TextView tvNumUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = flAdContainer;
    this.buttonText = tvBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBigRedPacketResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBigRedPacketResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params; attaching happens in the next step, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_big_red_packet_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBigRedPacketResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in this order, so if fl_ad_container and tv_btn are both absent the error
      // reports fl_ad_container.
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

      id = R.id.iv_small_packet;
      ImageView ivSmallPacket = rootView.findViewById(id);
      if (ivSmallPacket == null) {
        break missingId;
      }

      id = R.id.tv_btn;
      TextView tvBtn = rootView.findViewById(id);
      if (tvBtn == null) {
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

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all seven views were found; the cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogBigRedPacketResultBinding((ConstraintLayout) rootView, flAdContainer, ivBg,
          ivSmallPacket, tvBtn, tvNum, tvNumUnit, tvTitle);
    }
    // id still holds the failing lookup's value, so getResourceName names the missing view in the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
