/*
 * Keeps a LinearLayout root in a public mutable field; getRoot returns whatever view was last
 * assigned, or null if none was.
 */
package com.lorvaria.home.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class OverrideSceneadsdkSignFuliFragmentBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
