package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** A layout fragment that sets up its web view and event subscriptions once its views exist. */
public abstract class BaseFragment extends BaseLayoutFragment {
    public boolean isViewCreated;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initWebView();
        registerEvents();
        isViewCreated = true;
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initListener() {
    }

    public abstract void initWebView();

    public abstract void registerEvents();
}
