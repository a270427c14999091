/*
 * Holds the home layout's root and the seven views the home screen uses, one of them the binding
 * of the included loading layout. Both inflate forms build the layout and pass the root to bind.
 * bind looks up each id in turn and returns the holder only when all are found; otherwise it
 * throws with the resource name of the first id missing.
 */
package com.lorvaria.cleaner.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.defianttech.diskdiggerpro.R;
import com.google.android.material.tabs.TabLayout;
import com.lorvaria.cleaner.home.view.HomeTopGuideView;

import unnamed.StringResolver;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView debugEntry;

  @NonNull
  public final TextView homeGuideTip;

  /**
   * The included loading layout, wrapped in its own binding rather than as a bare view.
   */
  @NonNull
  public final LayoutHomeLoadingBinding loadingLayout;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final HomeTopGuideView topGuideView;

  @NonNull
  public final ViewPager viewPager;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView debugEntry,
      @NonNull TextView homeGuideTip, @NonNull LayoutHomeLoadingBinding loadingLayout,
      @NonNull FrameLayout tabContainer, @NonNull TabLayout tabLayout,
      @NonNull HomeTopGuideView topGuideView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.debugEntry = debugEntry;
    this.homeGuideTip = homeGuideTip;
    this.loadingLayout = loadingLayout;
    this.tabContainer = tabContainer;
    this.tabLayout = tabLayout;
    this.topGuideView = topGuideView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself, so bind always works on this layout's
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view missing from the layout.
    int id;
    // Each break jumps past the return to the throw, with id naming the view just looked up.
    missingId: {
      id = R.id.debug_entry;
      TextView debugEntry = rootView.findViewById(id);
      if (debugEntry == null) {
        break missingId;
      }

      id = R.id.home_guide_tip;
      TextView homeGuideTip = rootView.findViewById(id);
      if (homeGuideTip == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The include's root is bound as its own layout, so a view missing inside it throws from
      // LayoutHomeLoadingBinding.bind rather than here.
      LayoutHomeLoadingBinding binding_loadingLayout = LayoutHomeLoadingBinding.bind(loadingLayout);

      id = R.id.tab_container;
      FrameLayout tabContainer = rootView.findViewById(id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.top_guide_view;
      HomeTopGuideView topGuideView = rootView.findViewById(id);
      if (topGuideView == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; another root type fails with a
      // ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, debugEntry, homeGuideTip,
          binding_loadingLayout, tabContainer, tabLayout, topGuideView, viewPager);
    }
    // getResourceName returns the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message ends with that name, so a log shows which view the layout lacks.
    throw new NullPointerException(StringResolver.decode("").concat(missingId));
  }
}
