/*
 * Wraps a FrameLayout as a ViewBinding root; the public rootView field must be assigned before
 * getRoot, which returns it unchanged.
 */
package com.lorvaria.cleaner.cleanupexpert.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemBatteryOptimizationLayoutBinding implements ViewBinding {
  @NonNull
  public FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }
}
