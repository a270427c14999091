/*
 * Binds the sign-in rule dialog layout to typed view references. inflate creates the view tree
 * from the layout resource and passes it to bind. bind checks six views in a fixed order and fails
 * on the first one it cannot find; otherwise it builds the binding. The binding keeps the root,
 * the ad container, the close icon and the bottom button.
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

public final class DialogSignInRuleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Container taken from fl_ad_container; views placed in it become children of the dialog's
   * layout.
   */
  @NonNull
  public final FrameLayout flAdContainer;

  /**
   * Close icon from iv_close, never null once the binding exists.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * Bottom button text view from tv_bottom_btn.
   */
  @NonNull
  public final TextView tvBottomBtn;

  /**
   * Only the root, ad container, close icon and bottom button are stored; tv_bg, tv_rule and
   * tv_title are looked up by bind but not kept as fields.
   */
  public DialogSignInRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivClose, @NonNull TextView tvBg,
      @NonNull TextView tvBottomBtn, @NonNull TextView tvRule, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.tvBottomBtn = tvBottomBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignInRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignInRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false applies its LayoutParams to the root; attachToParent
    // true then adds the view manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sign_in_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignInRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each findViewById, so the labelled break carries the id of the first
    // absent view; if tv_rule is missing, tv_title is never searched.
    missingId: {
      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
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

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the inflated root is not a ConstraintLayout.
      return new DialogSignInRuleBinding((ConstraintLayout) rootView, flAdContainer, ivClose, tvBg,
          tvBottomBtn, tvRule, tvTitle);
    }
    // Resolves the absent view's full resource name and appends it to the resolved prefix to form
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.decode("").concat(missingId));
  }
}
