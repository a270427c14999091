package com.lorvaria.home.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.lorvaria.home.web.component.SceneSdkWebView;

public final class OverrideSceneadsdkCommonWebviewLayoutBinding implements ViewBinding {
  @NonNull
  public SceneSdkWebView rootView;

  @Override
  @NonNull
  public SceneSdkWebView getRoot() {
    return rootView;
  }
}
