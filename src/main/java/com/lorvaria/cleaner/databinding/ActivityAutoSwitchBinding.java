/*
 * Binds the activity_auto_switch layout: a title, a switch icon, three WheelView pickers for
 * period, hour and minute, and a confirm button under a LinearLayout root. inflate creates the
 * view tree and bind resolves each child by id in the order listed, failing with a
 * NullPointerException that names the first absent id. Fields and the constructor are public, so
 * the owning screen reads the wheels straight off the binding.
 */
package com.lorvaria.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.contrarywind.view.WheelView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.cleaner.R;

import unnamed.StringResolver;

public final class ActivityAutoSwitchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView switchIcon;

  /**
   * The period, hour and minute wheels are separate views of the external WheelView class, looked
   * up in bind in that order.
   */
  @NonNull
  public final WheelView periodWheel;

  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final WheelView minuteWheel;

  @NonNull
  public final TextView confirmButton;

  public ActivityAutoSwitchBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageView switchIcon, @NonNull WheelView periodWheel, @NonNull WheelView hourWheel, @NonNull WheelView minuteWheel, @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.switchIcon = switchIcon;
    this.periodWheel = periodWheel;
    this.hourWheel = hourWheel;
    this.minuteWheel = minuteWheel;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAutoSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAutoSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind sees this layout's own root; attaching to a parent, which must
    // then be non-null, follows by hand.
    View root = inflater.inflate(R.layout.activity_auto_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAutoSwitchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.switch_icon;
      ImageView switchIcon = rootView.findViewById(id);
      if (switchIcon == null) {
        break missingId;
      }

      // The three wheel lookups run one after another; if both period_wheel and minute_wheel are
      // missing, the error names only period_wheel, because the first break ends the search.
      id = R.id.period_wheel;
      WheelView periodWheel = rootView.findViewById(id);
      if (periodWheel == null) {
        break missingId;
      }

      id = R.id.hour_wheel;
      WheelView hourWheel = rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.minute_wheel;
      WheelView minuteWheel = rootView.findViewById(id);
      if (minuteWheel == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      // Reached only when all six children were found; the cast still needs the layout's root to
      // be a LinearLayout.
      return new ActivityAutoSwitchBinding((LinearLayout) rootView, titleText, switchIcon, periodWheel, hourWheel, minuteWheel, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is a resolved prefix followed by the resource name of the missing view.
    throw new NullPointerException(StringResolver.resolve("").concat(missingId));
  }
}
