/*
 * Holds the web view used as the layout root in a public, non-final field; getRoot returns that
 * exact instance, or null until a caller sets it.
 */
package com.lorvaria.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.xm.wifi.web.component.NewSceneSdkWebView;

public final class OverrideSceneadsdkCommonWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public NewSceneSdkWebView rootView;

  @Override
  @NonNull
  public NewSceneSdkWebView getRoot() {
    return rootView;
  }
}
