/*
 * Holds the home loading layout: its FrameLayout root and the animation view inside it. Both
 * inflate forms build the layout and pass the root to bind. bind returns the holder when the
 * animation view is found and throws with the missing id's resource name when it is not.
 * ActivityHomeBinding calls bind on the included view.
 */
package com.lorvaria.cleaner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.defianttech.diskdiggerpro.R;
import com.lorvaria.cleaner.home.view.HomeLoadingView;

import unnamed.StringResolver;

public final class LayoutHomeLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeLoadingView loadingAnim;

  @NonNull
  public final FrameLayout loadingContainer;

  private LayoutHomeLoadingBinding(@NonNull FrameLayout rootView, @NonNull HomeLoadingView loadingAnim,
      @NonNull FrameLayout loadingContainer) {
    this.rootView = rootView;
    this.loadingAnim = loadingAnim;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the root by hand after inflating, so bind gets the layout's own root; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_home_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // Only loading_anim is looked up, so it is the only id that can reach the throw.
    missingId: {
      id = R.id.loading_anim;
      HomeLoadingView loadingAnim = rootView.findViewById(id);
      if (loadingAnim == null) {
        break missingId;
      }

      // The container is the root itself, not a lookup, so it can never be missing; a
      // non-FrameLayout root fails on this cast.
      FrameLayout loadingContainer = (FrameLayout) rootView;

      return new LayoutHomeLoadingBinding((FrameLayout) rootView, loadingAnim, loadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the full resource name of loading_anim when that view is absent.
    throw new NullPointerException(StringResolver.decode("").concat(missingId));
  }
}
