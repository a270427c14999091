/*
 * Wraps the inflated red-packet dialog layout so that callers reach its views through typed fields
 * instead of looking them up by id. The inflate overloads turn the layout resource into a view
 * tree and pass it to bind. Bind looks up every required child id in a fixed order and hands the
 * found views to the constructor, which copies them into final fields. getRoot returns the top
 * ConstraintLayout. If any id is absent from the tree, bind throws before a binding object exists,
 * so a binding that bind returns is never built from a null lookup.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvaria.home.R;
import com.xm.ark.support.views.ticker.TickerView;

import unnamed.StringResolver;

public final class DialogRedPacketBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Bind casts whatever view it receives to ConstraintLayout, so binding
   * a tree with a different root type fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout newPeopleFlowAd;

  @NonNull
  public final ImageView newPeopleBg;

  @NonNull
  public final FrameLayout resultFlowAdLayout;

  @NonNull
  public final LottieAnimationView newPeopleLottieBg;

  @NonNull
  public final LottieAnimationView newPeopleLottieFinger;

  @NonNull
  public final TextView newPeopleTime;

  @NonNull
  public final ImageView redPacketMovie;

  @NonNull
  public final LinearLayout redPacketClickLayout;

  @NonNull
  public final LottieAnimationView redPacketLottie;

  @NonNull
  public final ConstraintLayout redPacketResultLayout;

  @NonNull
  public final RelativeLayout redPacketOpen;

  @NonNull
  public final TextView redPacketAmountTitle;

  @NonNull
  public final TickerView redPacketAmountNum;

  @NonNull
  public final TextView redPacketClickText;

  @NonNull
  public final TextView redPacketDetailTitle;

  /**
   * Receives every view in the same order that bind looks them up. It does no checks of its own,
   * so non-null fields depend on the caller passing views that bind has already verified.
   */
  public DialogRedPacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout newPeopleFlowAd, @NonNull ImageView newPeopleIvBg,
      @NonNull ImageView newPeopleIvClose, @NonNull ImageView newPeopleIvWechat,
      @NonNull ConstraintLayout newPeopleLayoutLayoutContent,
      @NonNull FrameLayout newPeopleLayoutResultFlowAd, @NonNull LottieAnimationView newPeopleLottieBg,
      @NonNull LottieAnimationView newPeopleLottieFinger, @NonNull TextView newPeopleTime,
      @NonNull TextView newPeopleTvWechatTitle, @NonNull ImageView redPacketMovie,
      @NonNull LinearLayout redPacketClickLayout, @NonNull LottieAnimationView redPacketLottie,
      @NonNull ConstraintLayout redPacketResultLayout, @NonNull RelativeLayout redPacketOpen,
      @NonNull View redPacketAmountBase, @NonNull TextView redPacketAmountFlag,
      @NonNull TickerView redPacketAmountNum, @NonNull TextView redPacketAmountNumFlag,
      @NonNull TextView redPacketAmountTitle, @NonNull TextView redPacketAmountType,
      @NonNull TextView redPacketClickText, @NonNull TextView redPacketDetailTitle,
      @NonNull TextView redPacketDetailType, @NonNull TextView redPacketTvNewPeopleTitle,
      @NonNull View redPacketWhiteView) {
    this.rootView = rootView;
    this.newPeopleFlowAd = newPeopleFlowAd;
    this.newPeopleBg = newPeopleIvClose;
    this.resultFlowAdLayout = newPeopleLayoutResultFlowAd;
    this.newPeopleLottieBg = newPeopleLottieBg;
    this.newPeopleLottieFinger = newPeopleLottieFinger;
    this.newPeopleTime = newPeopleTime;
    this.redPacketMovie = redPacketMovie;
    this.redPacketClickLayout = redPacketClickLayout;
    this.redPacketLottie = redPacketLottie;
    this.redPacketResultLayout = redPacketResultLayout;
    this.redPacketOpen = redPacketOpen;
    this.redPacketAmountTitle = redPacketAmountTitle;
    this.redPacketAmountNum = redPacketAmountNum;
    this.redPacketClickText = redPacketClickText;
    this.redPacketDetailTitle = redPacketDetailTitle;
  }

  /**
   * Returns the same view that bind received; when inflate was called with attachToParent false,
   * this is the view the caller must attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout params are not resolved against any
   * container and the tree stays detached until the caller adds getRoot somewhere.
   */
  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets layout params that parent generates, but adds the
   * view itself afterward instead of letting the inflater attach it.
   */
  @NonNull
  public static DialogRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the layout root; with true it would
    // return parent, and bind would cast parent instead of the layout root.
    View root = inflater.inflate(R.layout.dialog_red_packet, parent, false);
    // Setting attachToParent true requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses findViewById on rootView, which searches the whole subtree, so ids may sit at any depth.
   * Id is assigned before each lookup, so when a lookup returns null the labeled block is left
   * with id still naming that view. For example, if new_people_iv_close is absent, the first two
   * lookups succeed, id then holds R.id.new_people_iv_close, and the exception ends with that id's
   * resource name. The checks run in order, so only the first missing id is reported.
   */
  @NonNull
  public static DialogRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the return and is the only way to reach the throw
    // below.
    missingId: {
      id = R.id.new_people_flow_ad;
      FrameLayout newPeopleFlowAd = rootView.findViewById(id);
      if (newPeopleFlowAd == null) {
        break missingId;
      }

      id = R.id.new_people_iv_bg;
      ImageView newPeopleIvBg = rootView.findViewById(id);
      if (newPeopleIvBg == null) {
        break missingId;
      }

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

      id = R.id.new_people_lottie_bg;
      LottieAnimationView newPeopleLottieBg = rootView.findViewById(id);
      if (newPeopleLottieBg == null) {
        break missingId;
      }

      id = R.id.new_people_lottie_finger;
      LottieAnimationView newPeopleLottieFinger = rootView.findViewById(id);
      if (newPeopleLottieFinger == null) {
        break missingId;
      }

      id = R.id.new_people_tv_time;
      TextView newPeopleTvTime = rootView.findViewById(id);
      if (newPeopleTvTime == null) {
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

      id = R.id.red_packet_open;
      RelativeLayout redPacketOpen = rootView.findViewById(id);
      if (redPacketOpen == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_base;
      View redPacketTvAmountBase = rootView.findViewById(id);
      if (redPacketTvAmountBase == null) {
        break missingId;
      }

      id = R.id.red_packet_tv_amount_flag;
      TextView redPacketTvAmountFlag = rootView.findViewById(id);
      if (redPacketTvAmountFlag == null) {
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

      id = R.id.red_packet_white_view;
      View redPacketWhiteView = rootView.findViewById(id);
      if (redPacketWhiteView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the layout's root element is a
      // ConstraintLayout.
      return new DialogRedPacketBinding((ConstraintLayout) rootView, newPeopleFlowAd, newPeopleIvBg,
          newPeopleIvClose, newPeopleIvWechat, newPeopleLayoutLayoutContent,
          newPeopleLayoutResultFlowAd, newPeopleLottieBg, newPeopleLottieFinger, newPeopleTvTime,
          newPeopleTvWechatTitle, redPacketIvMovie, redPacketLayoutClick, redPacketLayoutLottie,
          redPacketLayoutResult, redPacketOpen, redPacketTvAmountBase, redPacketTvAmountFlag,
          redPacketTvAmountNum, redPacketTvAmountNumFlag, redPacketTvAmountTitle,
          redPacketTvAmountType, redPacketTvClick, redPacketTvDetailTitle, redPacketTvDetailType,
          redPacketTvNewPeopleTitle, redPacketWhiteView);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the error names the
    // view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the string that StringResolver.resolve returns with the resource name
    // appended, so the missing id appears at its end.
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
