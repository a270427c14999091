/*
 * View binding holding only a plain View root, set through the public field and returned by
 * getRoot.
 */
package com.xm.wifi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSpeedInfoBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
