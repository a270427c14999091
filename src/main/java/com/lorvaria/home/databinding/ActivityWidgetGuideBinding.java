/*
 * Wraps the views of the activity_widget_guide layout in typed final fields, so callers do not
 * need repeated findViewById lookups. inflate inflates the layout and passes its root to bind.
 * Callers that already hold an inflated tree can call bind directly. bind checks nine ids in a
 * fixed order and either builds the binding or throws an exception that names the first id it
 * could not find. The fields are set once in the constructor, so an instance always refers to the
 * tree it was bound to.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;
import com.obraren.tool.ui.CommonTitleBar;

import unnamed.StringResolver;

public final class ActivityWidgetGuideBinding implements ViewBinding {
  /**
   * The top view of the bound tree, cast from the View given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final LinearLayout goToTopLayout;

  @NonNull
  public final NestedScrollView scrollWidget;

  @NonNull
  public final TextView getCoinText;

  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView titleText;

  /**
   * Stores the given views without checking them; bind is the path that first confirms each one
   * exists.
   */
  public ActivityWidgetGuideBinding(@NonNull ConstraintLayout root,
      @NonNull CommonTitleBar activityTitlebar, @NonNull ImageView ivGuide4,
      @NonNull LinearLayout llCoin, @NonNull LinearLayout llGoToTop,
      @NonNull RelativeLayout rlGuide3, @NonNull NestedScrollView scrollWidget,
      @NonNull TextView tvGetCoin, @NonNull TextView tvWidgetAppName,
      @NonNull TextView tvWidgetTitle) {
    this.root = root;
    this.coinLayout = llCoin;
    this.goToTopLayout = llGoToTop;
    this.scrollWidget = scrollWidget;
    this.getCoinText = tvGetCoin;
    this.appNameText = tvWidgetAppName;
    this.titleText = tvWidgetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and its XML layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attaching
    // happens separately below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetGuideBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The check order decides which id is reported when several are absent: with
      // activity_titlebar and ll_coin both missing, the message names activity_titlebar.
      id = R.id.activity_titlebar;
      CommonTitleBar activityTitlebar = rootView.findViewById(id);
      if (activityTitlebar == null) {
        break missingId;
      }

      id = R.id.iv_guide_4;
      ImageView ivGuide4 = rootView.findViewById(id);
      if (ivGuide4 == null) {
        break missingId;
      }

      id = R.id.ll_coin;
      LinearLayout llCoin = rootView.findViewById(id);
      if (llCoin == null) {
        break missingId;
      }

      id = R.id.ll_go_to_top;
      LinearLayout llGoToTop = rootView.findViewById(id);
      if (llGoToTop == null) {
        break missingId;
      }

      id = R.id.rl_guide_3;
      RelativeLayout rlGuide3 = rootView.findViewById(id);
      if (rlGuide3 == null) {
        break missingId;
      }

      id = R.id.scroll_widget;
      NestedScrollView scrollWidget = rootView.findViewById(id);
      if (scrollWidget == null) {
        break missingId;
      }

      id = R.id.tv_get_coin;
      TextView tvGetCoin = rootView.findViewById(id);
      if (tvGetCoin == null) {
        break missingId;
      }

      id = R.id.tv_widget_app_name;
      TextView tvWidgetAppName = rootView.findViewById(id);
      if (tvWidgetAppName == null) {
        break missingId;
      }

      id = R.id.tv_widget_title;
      TextView tvWidgetTitle = rootView.findViewById(id);
      if (tvWidgetTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityWidgetGuideBinding((ConstraintLayout) rootView, activityTitlebar,
          ivGuide4, llCoin, llGoToTop, rlGuide3, scrollWidget, tvGetCoin, tvWidgetAppName,
          tvWidgetTitle);
    }
    // id still holds the value from the lookup that failed, so getResourceName returns that view's
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
