/*
 * Base fragment that registers itself to receive start-for-result launches. It injects ARouter
 * arguments when arguments exist and fixes the order of the subclass hooks. After the view is
 * created, initView, initData and initListener run in that order. lazyLoad runs only on the first
 * resume, guarded by dataLoaded. Each lifecycle and visibility override also forwards to the
 * Sensors Data fragment tracking helper.
 */
package com.xm.wifi.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.StringResolver;

public abstract class AbstractFragment extends Fragment implements ActivityResultCallback<ActivityResult> {

    static {
        StringResolver.resolve("");
    }

    public AbstractFragment(){
        getClass().getName();
        // AndroidX requires result launchers to be registered before the fragment is created,
        // hence the constructor; results come back through onActivityResult below.
        this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
    }

    /**
     * Empty by default; subclasses override it to handle returned results.
     */
    @Override
    public void onActivityResult(ActivityResult result) {

    }

    /**
     * 区分是否是首次展示
     */
    public volatile boolean dataLoaded = false;

    /**
     * Filled by the ARouter injector from the fragment arguments; keeps its initial value when the
     * key is absent.
     */
    @Autowired(name = "TAB_NAME")
    public String tabName = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection is skipped without arguments because the injector reads getArguments() without
        // a null check.
        if (getArguments() != null) {
            ARouter.getInstance().inject(this);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Views exist before initData runs, and listeners are attached last.
        initView();
        initData();
        initListener();
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // The flag is set only after lazyLoad returns, so an exception there leaves it false and
        // the next resume retries; this class never resets it.
        if (!dataLoaded) {
            lazyLoad();
            dataLoaded = true;
        }
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    public abstract void initView();

    public abstract void initData();

    public abstract void lazyLoad();

    public abstract void initListener();

    /**
     * 点击返回触发此方法
     *
     * @return 是否拦截返回事件
     */
    public boolean onBackPressed() {
        // By default the back press is not intercepted.
        return false;
    }

}
