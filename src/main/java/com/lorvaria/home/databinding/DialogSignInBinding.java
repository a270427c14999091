/*
 * Binds the sign-in dialog layout to typed view fields. Inflate turns the layout resource into a
 * tree, bind finds each required child id in order, and the constructor stores the views in final
 * fields. A missing id makes bind throw with that id's resource name instead of returning a partly
 * filled binding.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;

import unnamed.StringResolver;

public final class DialogSignInBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView ruleImage;

  @NonNull
  public final LinearLayout bottomButtonLayout;

  /**
   * RecyclerView for the sign-in entries. No adapter or layout manager is set here, so the caller
   * must supply both before it shows any items.
   */
  @NonNull
  public final RecyclerView signInList;

  @NonNull
  public final TextView bottomButton;

  @NonNull
  public final TextView ruleText;

  public DialogSignInBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivRule,
      @NonNull LinearLayout llTvBottomBtn, @NonNull RecyclerView rvSignInList,
      @NonNull Switch switchRemind, @NonNull TextView tvBottomBtn, @NonNull TextView tvRemind,
      @NonNull TextView tvRule) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.background = ivClose;
    this.ruleImage = ivRule;
    this.bottomButtonLayout = llTvBottomBtn;
    this.signInList = rvSignInList;
    this.bottomButton = tvBottomBtn;
    this.ruleText = tvRule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root afterward, so bind always receives the layout
   * root; attachToParent true with a null parent throws NullPointerException.
   */
  @NonNull
  public static DialogSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      ImageView ivRule = rootView.findViewById(id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ll_tv_bottom_btn;
      LinearLayout llTvBottomBtn = rootView.findViewById(id);
      if (llTvBottomBtn == null) {
        break missingId;
      }

      id = R.id.rv_sign_in_list;
      RecyclerView rvSignInList = rootView.findViewById(id);
      if (rvSignInList == null) {
        break missingId;
      }

      // The variable has the framework Switch type, so the layout element must be
      // android.widget.Switch or a subclass; otherwise the assignment from the generic
      // findViewById fails with ClassCastException.
      id = R.id.switch_remind;
      Switch switchRemind = rootView.findViewById(id);
      if (switchRemind == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      TextView tvBottomBtn = rootView.findViewById(id);
      if (tvBottomBtn == null) {
        break missingId;
      }

      id = R.id.tv_remind;
      TextView tvRemind = rootView.findViewById(id);
      if (tvRemind == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      // The root cast requires the dialog_sign_in layout to have a ConstraintLayout at its top.
      return new DialogSignInBinding((ConstraintLayout) rootView, flAdContainer, ivBg, ivClose,
          ivRule, llTvBottomBtn, rvSignInList, switchRemind, tvBottomBtn, tvRemind, tvRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
