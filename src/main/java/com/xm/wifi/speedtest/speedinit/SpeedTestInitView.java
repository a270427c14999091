/*
 * Custom FrameLayout that hosts the speed test screen: it inflates its binding, attaches to
 * SpeedInitViewModel and mirrors the model's values in its widgets. attachViewModel must be called
 * before clicks work, since viewModel is null until then and the click listener is registered
 * there. The start button's label doubles as state, because onClick compares it to choose between
 * stopping and starting. When the model ends a test through FinishListener.onFinish, the view
 * hides the meter and button and shows a result tip and, when online, the ad container.
 */
package com.xm.wifi.speedtest.speedinit;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.wifi.R;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.LayoutSpeedTestInitBinding;

import java.util.Locale;

import unnamed.EventReporter3;
import unnamed.FinishListener;
import unnamed.NetworkStateUtils;
import unnamed.PageTracker;
import unnamed.StringResolver;

public class SpeedTestInitView extends FrameLayout implements View.OnClickListener, FinishListener {

    public final LayoutSpeedTestInitBinding binding;
    public SpeedInitViewModel viewModel;

    public SpeedTestInitView(@NonNull Context context) {
        this(context, null);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpeedTestInitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflated with attachToParent true, so the layout becomes this view's child.
        binding = LayoutSpeedTestInitBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void attachViewModel(@NonNull LifecycleOwner owner) {
        // The owner must also implement ViewModelStoreOwner or the cast throws ClassCastException;
        // the same owner yields the same model instance.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) owner).get(SpeedInitViewModel.class);
        // The banner worker is created before the interstitial is prepared, so the interstitial
        // callbacks that show the banner find it set.
        viewModel.showBanner(binding.adContainer);
        viewModel.setListener(this);
        observeData(owner);
        bindClick();
        viewModel.prepareInterstitial();
    }

    /**
     * Driven by the finished value, which showSpeed posts as true when it gets the -1/-1
     * completion signal.
     */
    private void onResetRequested(Boolean shouldReset) {
        if (shouldReset) {
            resetDisplay();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == binding.startSpeed) {

            EventReporter3.instance.report(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
                    StringResolver.resolve(""), StringResolver.resolve(""));

            String lastAction = binding.startSpeed.getText().toString();
            // Whether this click stops or starts is read from the button's current label.
            boolean stopRequested = StringResolver.resolve("").equals(lastAction);

            if (stopRequested) {
                PageTracker.trackEvent(StringResolver.resolve(""), StringResolver.resolve(""));
                binding.speedMeter.reset();
                viewModel.stop();
            } else {
                PageTracker.trackEvent(StringResolver.resolve(""), StringResolver.resolve(""));
                resetDisplay();
                viewModel.startTest();
            }
            // Restyles the button with the branch just taken, so the next click sees the other
            // label.
            updateStartButton(stopRequested);
        }
        // Outside the if, so every click is tracked, not only start-button clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public final void resetDisplay() {
        binding.networkDelay.setNumericalValue(StringResolver.resolve(""));
        binding.downloadSpeed.setNumericalValue(StringResolver.resolve(""));
        binding.uploadSpeed.setNumericalValue(StringResolver.resolve(""));
        binding.curSpeed.setText(" ");
        binding.speedMeter.reset();
    }

    public final void updateStartButton(final boolean started) {
        // True gives blue text on the dark rounded background; false gives white text on the
        // stroked background.
        binding.startSpeed.setTextColor(started ? 0xFF01A8FF : 0xFFFFFFFF);
        binding.startSpeed.setText(StringResolver.resolve(started ? "" : ""));
        binding.startSpeed.setBackgroundResource(started ? R.drawable.bg_33000_crn20 : R.drawable.bg_fff_crn20_stroke2);
    }

    public final void observeData(LifecycleOwner owner) {
        // The final result string is shown in the networkDelay widget.
        viewModel.getFinalSpeed().observe(owner, binding.networkDelay::setNumericalValue);
        viewModel.getDownloadSpeed().observe(owner, binding.downloadSpeed::setNumericalValue);
        viewModel.getUploadSpeed().observe(owner, binding.uploadSpeed::setNumericalValue);
        viewModel.getSpeedText().observe(owner, binding.curSpeed::setText);
        // Receives the gauge fraction from showSpeed, where a value of 1.0 is the full scale.
        viewModel.getProgress().observe(owner, binding.speedMeter::setPercent);
        viewModel.getFinished().observe(owner, SpeedTestInitView.this::onResetRequested);
        viewModel.getNetworkAvailable().observe(owner, SpeedTestInitView.this::updateState);
    }

    /**
     * Runs on each networkAvailable value; in the view model only false is posted, from finishTest
     * when there is no network.
     */
    private void updateState(Boolean availableNetwork) {
        // 若无网络则改变按钮状态
        if (!availableNetwork) {
            binding.startSpeed.setText(StringResolver.resolve(""));
        }

        ARouterShellActivity.pageName = StringResolver.resolve("");
        PageTracker.trackPage(StringResolver.resolve(""));
        // Restyles the button after the label change above.
        updateStartButton(true);
        EventReporter3.instance.report(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""));
    }

    public final void bindClick() {
        binding.startSpeed.setOnClickListener(this);
    }

    @Override
    public void onFinish() {
        showInitialState();
    }

    /** 测速完成显示 */
    public final void showInitialState() {

        // 存在网络时才展示广告
        if (NetworkStateUtils.isNetworkAvailable()) {
            binding.adContainer.setVisibility(VISIBLE);
        }
        binding.resultTip.setVisibility(VISIBLE);
        String tmpl = StringResolver.resolve("");
        String text = String.format(Locale.CHINA, tmpl, 75);
        binding.resultTip.setText(Html.fromHtml(text));

        // 隐藏主体动画及相关均速显示动画
        binding.speedMeter.setVisibility(GONE);
        binding.curSpeedInfo.setVisibility(GONE);
        binding.startSpeed.setVisibility(GONE);
        binding.speedScale.setVisibility(GONE);

        // 没网情况下显示底部背景
        if (!NetworkStateUtils.isNetworkAvailable()) {
            binding.resultBg.setVisibility(VISIBLE);
        }
    }
}
