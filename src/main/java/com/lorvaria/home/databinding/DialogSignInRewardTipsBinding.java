/*
 * Binds the sign-in reward tips dialog layout to typed view references. inflate builds the view
 * tree from the layout resource and hands it to bind, which checks that the centre image, reward
 * number and unit views all exist before creating the binding. The instance keeps the
 * ConstraintLayout root and the reward-number TextView for callers to fill in.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;

import unnamed.StringResolver;

public final class DialogSignInRewardTipsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Reward-number TextView taken from tv_reward_num; bind only constructs the binding once it has
   * been found.
   */
  @NonNull
  public final TextView rewardNum;

  public DialogSignInRewardTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCenterImg, @NonNull TextView tvRewardNum,
      @NonNull TextView tvRewardNumUnit) {
    this.rootView = rootView;
    this.rewardNum = tvRewardNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInRewardTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout attributes get no container
    // LayoutParams until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInRewardTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so its LayoutParams type is applied to the root;
    // attachToParent true then adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_in_reward_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInRewardTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the first absent view's id; if
    // tv_reward_num is missing, the exception names tv_reward_num.
    missingId: {
      id = R.id.iv_center_img;
      ImageView ivCenterImg = rootView.findViewById(id);
      if (ivCenterImg == null) {
        break missingId;
      }

      id = R.id.tv_reward_num;
      TextView tvRewardNum = rootView.findViewById(id);
      if (tvRewardNum == null) {
        break missingId;
      }

      id = R.id.tv_reward_num_unit;
      TextView tvRewardNumUnit = rootView.findViewById(id);
      if (tvRewardNumUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogSignInRewardTipsBinding((ConstraintLayout) rootView, ivCenterImg,
          tvRewardNum, tvRewardNumUnit);
    }
    // getResourceName returns the full package:type/entry name, which is appended to the resolved
    // prefix in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.decode("").concat(missingId));
  }
}
