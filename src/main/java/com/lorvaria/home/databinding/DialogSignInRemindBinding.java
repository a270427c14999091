/*
 * Binds the sign-in reminder dialog layout to typed fields, including a custom SignProgressTest
 * view and two DINAlternateTextView numbers. Inflate creates the tree from the layout resource.
 * Bind then checks every required id in order and either builds the binding or throws, naming the
 * first missing id. getRoot hands back the top ConstraintLayout for the caller to attach or show.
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

import com.lorvaria.cleaner.view.DINAlternateTextView;
import com.lorvaria.home.R;
import com.lorvaria.home.newuser.sign.SignProgressTest;

import unnamed.StringResolver;

public final class DialogSignInRemindBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  /**
   * Holds the view found under R.id.progress. The layout element with that id must be
   * SignProgressTest or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SignProgressTest progress;

  @NonNull
  public final TextView backgroundText;

  public DialogSignInRemindBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView ivFirstImg,
      @NonNull ImageView ivSecondImg, @NonNull SignProgressTest progress, @NonNull TextView tvBg,
      @NonNull TextView tvBottomBtn, @NonNull TextView tvFirstDay,
      @NonNull DINAlternateTextView tvFirstNum, @NonNull TextView tvFirstNumUnit,
      @NonNull TextView tvSecondDay, @NonNull DINAlternateTextView tvSecondNum,
      @NonNull TextView tvSecondNumUnit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.progress = progress;
    this.backgroundText = tvBottomBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInRemindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root itself, so bind gets the layout root and not
   * parent; a true flag requires a non-null parent.
   */
  @NonNull
  public static DialogSignInRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_in_remind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInRemindBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids such as fl_ad_container, tv_bg, tv_bottom_btn and tv_title are also looked up by other
      // bindings in this package. Each lookup searches only under the rootView passed here, so it
      // sees only this tree's views.
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_first_img;
      ImageView ivFirstImg = rootView.findViewById(id);
      if (ivFirstImg == null) {
        break missingId;
      }

      id = R.id.iv_second_img;
      ImageView ivSecondImg = rootView.findViewById(id);
      if (ivSecondImg == null) {
        break missingId;
      }

      id = R.id.progress;
      SignProgressTest progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = rootView.findViewById(id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_first_day;
      TextView tvFirstDay = rootView.findViewById(id);
      if (tvFirstDay == null) {
        break missingId;
      }

      // Declared as DINAlternateTextView, so the tv_first_num and tv_second_num elements must use
      // that class. A plain TextView there ends in ClassCastException rather than the missing-id
      // exception.
      id = R.id.tv_first_num;
      DINAlternateTextView tvFirstNum = rootView.findViewById(id);
      if (tvFirstNum == null) {
        break missingId;
      }

      id = R.id.tv_first_num_unit;
      TextView tvFirstNumUnit = rootView.findViewById(id);
      if (tvFirstNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_second_day;
      TextView tvSecondDay = rootView.findViewById(id);
      if (tvSecondDay == null) {
        break missingId;
      }

      id = R.id.tv_second_num;
      DINAlternateTextView tvSecondNum = rootView.findViewById(id);
      if (tvSecondNum == null) {
        break missingId;
      }

      id = R.id.tv_second_num_unit;
      TextView tvSecondNumUnit = rootView.findViewById(id);
      if (tvSecondNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSignInRemindBinding((ConstraintLayout) rootView, flAdContainer, ivFirstImg,
          ivSecondImg, progress, tvBg, tvBottomBtn, tvFirstDay, tvFirstNum, tvFirstNumUnit,
          tvSecondDay, tvSecondNum, tvSecondNumUnit, tvTitle);
    }
    // Only reached through a break, with id still holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
