/*
 * Drives the safety detection screen. initView sets the page name, binds the view model, fills the
 * step list from the view model's result holder, attaches a banner ad and starts two decorative
 * animators. Detection starts 800 ms later from initData, through the view model. As the adapter
 * runs steps it calls back onStepStart, which updates the highlighted row and the status text, and
 * onAllDone, which swaps the progress layouts for the finished layout. The static backPressSkip
 * flag is shared by every instance and is read and cleared on back press.
 */
package com.xm.wifi.safedetect;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.databinding.FragmentSafeDetectBinding;
import com.xm.wifi.fragment.BaseBindingFragment;
import com.xm.wifi.safedetect.data.DetectListAdapter;

import unnamed.DetectHighlighter;
import unnamed.ThreadHelper;
import unnamed.EventReporter3;
import unnamed.FeatureSwitch;
import unnamed.PageTracker;
import unnamed.StringResolver;

/**
 * 立即检测界面
 */
@Route(path = "/wifi/SafetyDetectFragment")
public class SafeDetectFragment extends BaseBindingFragment<FragmentSafeDetectBinding> implements DetectListAdapter.StepListener {
    /**
     * Created in initView; setupRecyclerView and runDetect dereference it, so they rely on
     * initView having run first.
     */
    public SafeDetectViewModel viewModel;
    // When set, the next back press skips page tracking once
    public static boolean backPressSkip;
    /**
     * Built in setupRecyclerView with this fragment as its StepListener; onStepStart reads its
     * item count.
     */
    public DetectListAdapter adapter;


    @Override
    public FragmentSafeDetectBinding inflateBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentSafeDetectBinding.inflate(inflater);
    }

    @Override
    public void initView() {
        // The page name is stored both on the shell activity, where onBackPressed reads it back,
        // and in the page tracker.
        ARouterShellActivity.pageName = StringResolver.resolve("");
        PageTracker.setPageName(StringResolver.resolve(""));
        viewModel = getViewModel(this, SafeDetectViewModel.class);
        viewModel.getResultLive().observe(this, this::updateResultVisibility);
        setupRecyclerView();

        // The banner is loaded here, before detection starts, so the view model has a banner
        // worker to show once the interstitial started from initData closes or fails to show.
        viewModel.attachBanner(binding.adContainer);

        startRotationAnimations();
    }

    /**
     * Only a true value changes the layouts, and false leaves the current state as it is.
     * onAllDone makes the same two changes.
     */
    private void updateResultVisibility(Boolean finished) {
        if (finished) {
            binding.videoTipLayout.setVisibility(View.GONE);
            binding.detectResultLayout.setVisibility(View.VISIBLE);
        }
    }

    public final void setupRecyclerView() {
        adapter = new DetectListAdapter(false, this);
        binding.detectListView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.detectListView.setAdapter(adapter);
        binding.detectListView.setNestedScrollingEnabled(false);
        binding.detectListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // 4 dp above and below each row gives 8 dp between neighbouring rows.
                outRect.top = SizeUtils.dp2px(4);
                outRect.bottom = SizeUtils.dp2px(4);
            }
        });
        // Rows come from the view model's result holder, so this needs the view model created
        // earlier in initView.
        adapter.setData(viewModel.getDetectResults().getResults());
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData() {
        // The 800 ms delay runs detection on the UI thread after setup. In the shown view model,
        // startDetect only begins loading the interstitial ad.
        ThreadHelper.runOnUiDelayed(() -> this.runDetect(), 800L);
    }

    private void runDetect() {
        viewModel.startDetect();
    }

    @Override
    public void onAllDone() {
        binding.videoTipLayout.setVisibility(View.GONE);
        binding.detectResultLayout.setVisibility(View.VISIBLE);


        ARouterShellActivity.pageName = StringResolver.resolve("");
        PageTracker.setPageName(StringResolver.resolve(""));

        // Starts one own height below (Y delta 1.0 relative to self) and ends at the laid-out
        // place, so the finished layout slides up over 500 ms.
        TranslateAnimation translate = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        translate.setDuration(500L);
        binding.defectFinishLayout.setVisibility(View.VISIBLE);
        binding.wifiDetectLayout.setVisibility(View.GONE);
        // When the feature switch is off, the finish tip stays hidden.
        if (!FeatureSwitch.isEnabled()) {
            binding.finishTipText.setVisibility(View.GONE);
        }
        binding.defectFinishLayout.startAnimation(translate);

        // A completion event is reported each time all steps finish.
        EventReporter3.INSTANCE.report(StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""));
    }

    @Override
    public boolean onBackPressed() {
        // Tracks the back press against the page name last stored on the shell activity. With the
        // flag set it skips tracking once and clears the flag, so later presses track again.
        if (!backPressSkip) {
            PageTracker.track(ARouterShellActivity.pageName, StringResolver.resolve(""));
        } else {
            backPressSkip = false;
        }
        return super.onBackPressed();
    }

    @Override
    public void lazyLoad() {
        // Two separate events are reported each time lazy loading runs.
        EventReporter3.INSTANCE.report(StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""));
        EventReporter3.INSTANCE.report(StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""));
    }

    public final void startRotationAnimations() {
        // The two views animate the same property in opposite directions, from 0 to 360 and from 0
        // to -360.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.decorLineImage, StringResolver.resolve(""), 0f, 360f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(binding.scoreBgImage, StringResolver.resolve(""), 0f, -360f);
        animator.setDuration(1000L);
        animator2.setDuration(1000L);
        // A repeat count of 9 means 10 runs of 1000 ms, so both animations last about 10 seconds
        // before onAnimationEnd.
        animator.setRepeatCount(9);
        animator2.setRepeatCount(9);
        animator.setInterpolator(new LinearInterpolator());
        animator2.setInterpolator(new LinearInterpolator());
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator2.setRepeatMode(ValueAnimator.RESTART);
        // Only the first animator has a listener. When it ends, it also cancels the second
        // animator, which shares its timing, and hides the top layout.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                binding.decorLineImage.clearAnimation();
                animator.cancel();
                animator.removeAllListeners();

                animator2.cancel();
                animator2.removeAllListeners();

                binding.scoreBgImage.clearAnimation();
                binding.topLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animator.start();
        animator2.start();
    }

    @Override
    public void onStepStart(int currentStep, String text) {
        // Returns early if no layout manager is set yet.
        LinearLayoutManager manager = (LinearLayoutManager) binding.detectListView.getLayoutManager();
        if (manager == null) {
            return;
        }
        // This is RecyclerView.NO_POSITION (-1) when no row is fully visible, and that value is
        // passed on as is.
        int lastVisibleItemPosition = manager.findLastCompletelyVisibleItemPosition();
        // The highlighter receives the last fully visible position, the current step and the total
        // row count.
        DetectHighlighter.getInstance().update(lastVisibleItemPosition).highlight(currentStep, binding.detectListView, adapter.getItems().size());
        binding.safetyDetectingText.setText(text);
    }
}
