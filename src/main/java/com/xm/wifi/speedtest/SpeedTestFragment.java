/*
 * Speed-test screen reached through an ARouter route and built on a view binding. On view setup it
 * stores a page name in ARouterShellActivity's shared static field and records entry. A back press
 * records leaving under that name unless skipBackAction is set, and the deferred first load
 * reports two events.
 */
package com.xm.wifi.speedtest;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSpeedTestBinding;
import com.xm.wifi.fragment.BaseBindingFragment;

import unnamed.EventReporter3;
import unnamed.PageTracker;
import unnamed.StringResolver;

@Route(path = "/wifi/SpeedTestFragment")
public class SpeedTestFragment extends BaseBindingFragment<FragmentSpeedTestBinding> {
    /**
     * One-shot switch: when true, the next back press skips the leave record and sets it back to
     * false.
     */
    public static boolean skipBackAction = false;

    @Override
    public void initView() {
        ARouterShellActivity.pageName = StringResolver.resolve("");
        PageTracker.trackEnter(StringResolver.resolve(""));
    }
	
    @Override
    public boolean onBackPressed() {
        if (!skipBackAction) PageTracker.trackLeave(ARouterShellActivity.pageName, StringResolver.resolve(""));
        else skipBackAction = false;

        return super.onBackPressed();
    }

    @Override
    public void initData() {
        // Attaches this fragment to the speed-test view inside the binding.
        binding.speedTestInitView.attachViewModel(this);
    }

   

    @Override
    public void initListener() {
    }

    @Override
    public FragmentSpeedTestBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        // Inflates with no parent view; the container argument is not used.
        return FragmentSpeedTestBinding.inflate(inflater);
    }

    @Override
    public void lazyLoad() {
        EventReporter3.INSTANCE.report(
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve(""));
		EventReporter3.INSTANCE.report(
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve(""),
                StringResolver.resolve(""));
    }
}
