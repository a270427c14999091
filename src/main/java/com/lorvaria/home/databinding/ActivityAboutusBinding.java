/*
 * Wraps the activity_aboutus layout so callers reach its views through typed fields instead of
 * repeated findViewById calls. Either inflate overload builds the view tree from
 * R.layout.activity_aboutus and passes its root to bind. bind looks up each expected id under that
 * root and constructs the instance only when every one is found. Callers that already hold a root
 * view can call bind directly. The fields are final, and getRoot returns the root, which must be a
 * ConstraintLayout.
 */
package com.lorvaria.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.R;

import unnamed.StringResolver;

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView activityAboutusDeviceId;

  @NonNull
  public final TextView activityAboutusFocusWechat;

  @NonNull
  public final TextView activityAboutusTitle;

  /**
   * Typed as a plain View, so any widget-specific call needs a cast by the caller.
   */
  @NonNull
  public final View activityAboutusTitlebar;

  @NonNull
  public final TextView activityAboutusVersion;

  @NonNull
  public final TextView activityInfoTitle;

  @NonNull
  public final View barStatusBar;

  /**
   * Parameters follow bind's lookup order, and bind checks each argument for null before calling
   * this.
   */
  public ActivityAboutusBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityAboutusDeviceId, @NonNull TextView activityAboutusFocusWechat,
      @NonNull ImageView activityAboutusLogo, @NonNull TextView activityAboutusTitle,
      @NonNull View activityAboutusTitlebar, @NonNull TextView activityAboutusVersion,
      @NonNull TextView activityInfoTitle, @NonNull View barStatusBar,
      @NonNull LinearLayout llBottom) {
    this.rootView = rootView;
    this.activityAboutusDeviceId = activityAboutusDeviceId;
    this.activityAboutusFocusWechat = activityAboutusFocusWechat;
    this.activityAboutusTitle = activityAboutusTitle;
    this.activityAboutusTitlebar = activityAboutusTitlebar;
    this.activityAboutusVersion = activityAboutusVersion;
    this.activityInfoTitle = activityInfoTitle;
    this.barStatusBar = barStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so inflation has no parent from which to derive the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards through addView. This way
    // the root handed to bind is the layout's own root rather than the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // id is reassigned before each lookup so that, after a break, it still holds the id that
    // failed. For example, if activity_aboutus_logo is absent, the first two lookups pass and the
    // block exits with id = R.id.activity_aboutus_logo, so later views are never searched.
    missingId: {
      id = R.id.activity_aboutus_device_id;
      TextView activityAboutusDeviceId = rootView.findViewById(id);
      if (activityAboutusDeviceId == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_focus_wechat;
      TextView activityAboutusFocusWechat = rootView.findViewById(id);
      if (activityAboutusFocusWechat == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_logo;
      ImageView activityAboutusLogo = rootView.findViewById(id);
      if (activityAboutusLogo == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_title;
      TextView activityAboutusTitle = rootView.findViewById(id);
      if (activityAboutusTitle == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_titlebar;
      View activityAboutusTitlebar = rootView.findViewById(id);
      if (activityAboutusTitlebar == null) {
        break missingId;
      }

      id = R.id.activity_aboutus_version;
      TextView activityAboutusVersion = rootView.findViewById(id);
      if (activityAboutusVersion == null) {
        break missingId;
      }

      id = R.id.activity_info_title;
      TextView activityInfoTitle = rootView.findViewById(id);
      if (activityInfoTitle == null) {
        break missingId;
      }

      id = R.id.bar_status_bar;
      View barStatusBar = rootView.findViewById(id);
      if (barStatusBar == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ActivityAboutusBinding((ConstraintLayout) rootView, activityAboutusDeviceId,
          activityAboutusFocusWechat, activityAboutusLogo, activityAboutusTitle,
          activityAboutusTitlebar, activityAboutusVersion, activityInfoTitle, barStatusBar,
          llBottom);
    }
    // getResourceName gives the full name, of the form package:id/entry, so the message identifies
    // exactly which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decoded prefix followed by that name. Failing here exposes a mismatch
    // between layout and binding at bind time rather than as a later null dereference.
    throw new NullPointerException(StringResolver.decode("").concat(missingId));
  }
}
