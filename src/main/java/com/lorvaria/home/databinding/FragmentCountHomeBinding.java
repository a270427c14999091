/*
 * Holds a NestedScrollView root in a public, non-final field that is set from outside; getRoot
 * returns it unchanged and gives null until it is assigned.
 */
package com.lorvaria.home.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentCountHomeBinding implements ViewBinding {
  @NonNull
  public NestedScrollView rootView;

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
}
