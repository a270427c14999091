/*
 * Binds the dialog_new_red_packet layout into typed final fields. These include a close image, an
 * ad container, a clickable area, a Lottie animation, a result panel, a TickerView for the amount
 * and several TextViews. inflate creates the view tree and passes its root to bind. bind resolves
 * twenty ids in a fixed order and builds the binding only if all of them exist. Otherwise it
 * throws a NullPointerException carrying the first missing id's resource name. Callers reach the
 * views through these fields and getRoot.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.home.R;
import com.xm.ark.support.views.ticker.TickerView;

import unnamed.StringResolver;

public final class DialogNewRedPacketBinding implements ViewBinding {
  /**
   * Top view of the dialog tree, cast from the View handed to bind.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView closeImage;

  /**
   * Resolved from new_people_layout_result_flow_ad and exposed as a FrameLayout.
   */
  @NonNull
  public final FrameLayout flowAdContainer;

  @NonNull
  public final ImageView movieImage;

  @NonNull
  public final LinearLayout clickLayout;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final ConstraintLayout resultLayout;

  /**
   * Resolved from red_packet_tv_amount_num; its type is TickerView, not TextView, so text-setting
   * calls go through that class.
   */
  @NonNull
  public final TickerView amountTicker;

  @NonNull
  public final TextView clickText;

  @NonNull
  public final TextView detailTitleText;

  @NonNull
  public final TextView countDownText;

  /**
   * Fills the fields from the matching arguments without checks; bind has already confirmed that
   * each view is non-null.
   */
  public DialogNewRedPacketBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView newPeopleIvClose, @NonNull ImageView newPeopleIvWechat,
      @NonNull ConstraintLayout newPeopleLayoutLayoutContent,
      @NonNull FrameLayout newPeopleLayoutResultFlowAd, @NonNull TextView newPeopleTvWechatTitle,
      @NonNull ImageView redPacketIvMovie, @NonNull LinearLayout redPacketLayoutClick,
      @NonNull LottieAnimationView redPacketLayoutLottie,
      @NonNull ConstraintLayout redPacketLayoutResult, @NonNull View redPacketTvAmountBase,
      @NonNull TickerView redPacketTvAmountNum, @NonNull TextView redPacketTvAmountNumFlag,
      @NonNull TextView redPacketTvAmountTitle, @NonNull TextView redPacketTvAmountType,
      @NonNull TextView redPacketTvClick, @NonNull TextView redPacketTvDetailTitle,
      @NonNull TextView redPacketTvDetailType, @NonNull TextView redPacketTvNewPeopleTitle,
      @NonNull TextView tvCountDown) {
    this.root = root;
    this.closeImage = newPeopleIvClose;
    this.flowAdContainer = newPeopleLayoutResultFlowAd;
    this.movieImage = redPacketIvMovie;
    this.clickLayout = redPacketLayoutClick;
    this.lottieAnimation = redPacketLayoutLottie;
    this.resultLayout = redPacketLayoutResult;
    this.amountTicker = redPacketTvAmountNum;
    this.clickText = redPacketTvClick;
    this.detailTitleText = redPacketTvDetailTitle;
    this.countDownText = tvCountDown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; the attach, if requested, is the addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_new_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewRedPacketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Twenty lookups follow in this order; the first one to return null ends the block, so with
      // new_people_iv_close and tv_count_down both absent the error names new_people_iv_close.
      id = R.id.new_people_iv_close;
      ImageView newPeopleIvClose = rootView.findViewById(id);
      if (newPeopleIvClose == null) {
        break missingId;
      }

      id = R.id.new_people_iv_wechat;
      ImageView newPeopleIvWechat = rootView.findViewById(id);
      if (newPeopleIvWechat == null) {
        break missingId;
      }

      id = R.id.new_people_layout_layout_content;
      ConstraintLayout newPeopleLayoutLayoutContent = rootView.findViewById(id);
      if (newPeopleLayoutLayoutContent == null) {
        break missingId;
      }

      id = R.id.new_people_layout_result_flow_ad;
      FrameLayout newPeopleLayoutResultFlowAd = rootView.findViewById(id);
      if (newPeopleLayoutResultFlowAd == null) {
        break missingId;
      }

      id = R.id.new_people_tv_wechat_title;
      TextView newPeopleTvWechatTitle = rootView.findViewById(id);
      if (newPeopleTvWechatTitle == null) {
        break missingId;
      }

      id = R.id.red_packet_iv_movie;
      ImageView redPacketIvMovie = rootView.findViewById(id);
      if (redPacketIvMovie == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_click;
      LinearLayout redPacketLayoutClick = rootView.findViewById(id);
      if (redPacketLayoutClick == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_lottie;
      LottieAnimationView redPacketLayoutLottie = rootView.findViewById(id);
      if (redPacketLayoutLottie == null) {
        break missingId;
      }

      id = R.id.red_packet_layout_result;
      ConstraintLayout redPacketLayoutResult = rootView.findViewById(id);
      if (redPacketLayoutResult == null) {
        break missingId;
      }

      // Looked up as a plain View, so any view type with this id passes; typed lookups elsewhere
      // would throw ClassCastException if the found view had a different class.
      id = R.id.red_packet_tv_amount_base;
      View redPacketTvAmountBase = rootView.findViewById(id);
      if (redPacketTvAmountBase == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_num;
      TickerView redPacketTvAmountNum = rootView.findViewById(id);
      if (redPacketTvAmountNum == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_num_flag;
      TextView redPacketTvAmountNumFlag = rootView.findViewById(id);
      if (redPacketTvAmountNumFlag == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_title;
      TextView redPacketTvAmountTitle = rootView.findViewById(id);
      if (redPacketTvAmountTitle == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_type;
      TextView redPacketTvAmountType = rootView.findViewById(id);
      if (redPacketTvAmountType == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_click;
      TextView redPacketTvClick = rootView.findViewById(id);
      if (redPacketTvClick == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_detail_title;
      TextView redPacketTvDetailTitle = rootView.findViewById(id);
      if (redPacketTvDetailTitle == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_detail_type;
      TextView redPacketTvDetailType = rootView.findViewById(id);
      if (redPacketTvDetailType == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_new_people_title;
      TextView redPacketTvNewPeopleTitle = rootView.findViewById(id);
      if (redPacketTvNewPeopleTitle == null) {
        break missingId;
      }

      // This is the last check: reaching the next statement means all twenty views were found.
      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(id);
      if (tvCountDown == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException rather than
      // NullPointerException.
      return new DialogNewRedPacketBinding((ConstraintLayout) rootView, newPeopleIvClose,
          newPeopleIvWechat, newPeopleLayoutLayoutContent, newPeopleLayoutResultFlowAd,
          newPeopleTvWechatTitle, redPacketIvMovie, redPacketLayoutClick, redPacketLayoutLottie,
          redPacketLayoutResult, redPacketTvAmountBase, redPacketTvAmountNum,
          redPacketTvAmountNumFlag, redPacketTvAmountTitle, redPacketTvAmountType,
          redPacketTvClick, redPacketTvDetailTitle, redPacketTvDetailType,
          redPacketTvNewPeopleTitle, tvCountDown);
    }
    // id holds the value from the lookup that failed, so the message names that view's full
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
