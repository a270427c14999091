/*
 * Reward dialog page that shows a coin award, plays an intro animation and offers a rewarded ad
 * whose load triggers a reward request through RewardPresenter. onCreate fills the views and
 * starts two ad loads and a tracking event. onResume starts the coin flight: a floating coin icon
 * drops onto the anchor view, then the container pulses, then the looping light and button
 * animations start. A banner-style ad shown in adContainer is coordinated with that sequence
 * through the shared adShown and adPending flags, so it appears only after the pulse, whichever
 * finishes first. onDestroy releases both ads and cancels the animators.
 */
package com.lorvaria.home.videoReward;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.base.base.activity.BaseSimpleActivity;
import com.lorvaria.home.R;
import com.lorvaria.home.data.account.AccountDataManager;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.base.common.ad.SceneAdRequest;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdLoader;
import unnamed.AdManager;
import kotlin.Unit;
import unnamed.DensityUtils;
import unnamed.EventTracker;
import unnamed.Presenter;
import unnamed.RewardPresenter;
import unnamed.RewardView;
import unnamed.ScreenUtils;
import unnamed.StringResolver;

@Route(path = "/videodialog/Dialog/VideoDialogPage")
public class VideoDialogRewardActivity extends BaseSimpleActivity implements RewardView {
    @Autowired
    public int scene;
    @Autowired
    public int rewardId;
    @Autowired
    public int adPosition;
    @Autowired
    public int coinCount;

    @Autowired
    public boolean showAd;
    @Autowired
    public String title;

    /**
     * View references are assigned in onCreate; every handler that touches them assumes onCreate
     * has already run.
     */
    public TextView awardCoinText;
    public FrameLayout adContainer;
    public RelativeLayout containerLayout;
    public LinearLayout rewardButton;
    public TextView myCoinsText;
    public ImageView closeButton;
    public ImageView lightView;
    public ImageView anchorView;
    /**
     * Set when the banner ad finishes loading before the pulse animation has ended, so the pulse
     * end knows it must show the ad.
     */
    public boolean adPending = false;
    /**
     * Becomes true only at the end of the pulse animation; after that a freshly loaded banner ad
     * is shown at once instead of being deferred.
     */
    public boolean adShown = false;
    /**
     * Stays true until the pulse animation completes; while true, every onResume schedules another
     * coin flight.
     */
    public boolean idle = true;
    public ValueAnimator pulseAnimator;
    public ValueAnimator flyAnimator;
    public ScaleAnimation repeatScale;
    public Animation rotateAnimation;
    public AdWorker videoAd;
    public AdWorker rewardAd;
    /**
     * Set only by the reward ad's load callback; the reward button shows the ad only once this is
     * true.
     */
    public boolean adLoaded;

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Static accessor used from the anonymous pulse listener in startIconAnimations.
     */
    public static boolean isAdPending(VideoDialogRewardActivity activity) {
        boolean adPending = activity.adPending;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adPending;
    }

    /**
     * RewardView callback; closing the reward flow closes this page.
     */
    @Override
    public void onRewardClose() {
        finish();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    private void startRewardAnimations() {
        startIconAnimations();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static AdWorker getVideoAd(VideoDialogRewardActivity activity) {
        AdWorker videoAd = activity.videoAd;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return videoAd;
    }

    /**
     * Does not call super, so the back key does nothing and the page closes only through the close
     * button or onRewardClose.
     */
    @Override
    public void onBackPressed() {
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_video_dialog);

        AdManager.getInstance().loadAd(this, new SceneAdRequest(StringResolver.resolve("")));
        awardCoinText = findViewById(R.id.tv_award_coin);
        closeButton = findViewById(R.id.iv_close);
        adContainer = findViewById(R.id.fl_ad_container);
        rewardButton = findViewById(R.id.ll_get_reward_btn);
        myCoinsText = findViewById(R.id.tv_my_coins);
        lightView = findViewById(R.id.iv_light);
        containerLayout = findViewById(R.id.rl_container);
        anchorView = findViewById(R.id.anchor);
        bindClickListeners();
        // coinCount comes from the Intent extra and stays 0 if the extra was absent.
        awardCoinText.setText(String.valueOf(coinCount));
        // If no user info is available, the balance line keeps whatever text the layout defines.
        if (AccountDataManager.getUserInfo() != null) {
            int coin = AccountDataManager.getUserInfo().getCoin();
            // The balance is divided by 10000 before formatting, e.g. coin = 25000 passes 2.5f to
            // the resolved format string.
            String format = String.format(StringResolver.resolve(""), coin * 1.0f / 10000f);
            String text = StringResolver.resolve("") + coin + StringResolver.resolve("") + format + StringResolver.resolve("");
            SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
            // The colour span starts one character after the first match of the resolved marker
            // and runs to the end of the text.
            int rmb = text.indexOf(StringResolver.resolve("")) + 1;
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringResolver.resolve(""))), rmb, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The coin drawable replaces the three characters that follow the first match of the
            // marker; if the marker is absent, indexOf gives -1 and the span starts at 0.
            spannableString.setSpan(new ImageSpan(this, R.drawable.video_dialog_coin), text.indexOf(StringResolver.resolve("")) + 1, text.indexOf(StringResolver.resolve("")) + 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            myCoinsText.setText(spannableString);
        }
        // Both ads load in parallel; their callbacks may arrive in either order relative to each
        // other and to the animations.
        loadVideoAd();
        loadRewardAd();
        sendRewardParams();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * The banner ad renders into adContainer; its load callback goes through showMarqueeAd, which
     * checks whether the intro animation has finished.
     */
    public final void loadVideoAd() {
        videoAd = AdLoader.create(this, StringResolver.resolve(""), adContainer, () -> showMarqueeAd());
        videoAd.load();
    }

    /**
     * The reward ad has no container; it is shown full-screen later from onGetRewardClick.
     */
    public final void loadRewardAd() {
        rewardAd = AdLoader.create(this, StringResolver.resolve(""), null, () -> onAdLoaded());
        rewardAd.load();
    }

    /**
     * Runs on reward ad load: marks it ready, then, if the page is still alive, asks the presenter
     * from createPresenter for the reward with the injected rewardId, scene and adPosition.
     */
    private Unit onAdLoaded() {
        adLoaded = true;
        if (!isDestroyed() && !isFinishing()) {
            ((RewardPresenter) presenter).requestReward(rewardId, scene, adPosition);
        }
        return null;
    }

    /**
     * Loaded-ad handshake: if the pulse has already ended (adShown), show the ad and its marquee
     * view now; otherwise set adPending so the pulse end shows them.
     */
    private Unit showMarqueeAd() {
        if (videoAd != null) {
            if (adShown) {
                videoAd.show(this);
                ViewUtils.show(adContainer.findViewById(R.id.adMarqueeView));
            } else {
                adPending = true;
            }
        }
        return null;
    }

    public final void bindClickListeners() {
        closeButton.setOnClickListener(this::onCloseClick);
        rewardButton.setOnClickListener(this::onGetRewardClick);
    }

    /**
     * Logs the click, then shows the reward ad only if it has loaded; otherwise a long toast is
     * shown and the page stays open.
     */
    @SensorsDataInstrumented
    private void onGetRewardClick(View view) {
        EventTracker.trackEvent(StringResolver.resolve(""), StringResolver.resolve(""));
        if (null != rewardAd && adLoaded) {
            rewardAd.show(this);
        } else {
            Toast.makeText(this.getApplicationContext(), StringResolver.resolve(""), Toast.LENGTH_LONG).show();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Sends an event carrying the title only when a title was passed in; a JSONException is
     * printed and the event is dropped.
     */
    public final void sendRewardParams() {
        if (TextUtils.isEmpty(title)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringResolver.resolve(""), title);
            EventTracker.trackEventWithParams(StringResolver.resolve(""), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Starts the intro: adds a temporary coin icon as its own window 80dp above anchorView and
     * animates its y down onto the anchor over 200 ms.
     */
    public final void flyCoinToTarget() {
        int dpToPx = DensityUtils.dpToPx(80.0f);
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        // Falls back to WINDOW_SERVICE when the resolved service name is empty.
        WindowManager mWindowManager = (WindowManager) getSystemService(TextUtils.isEmpty(StringResolver.resolve("")) ? WINDOW_SERVICE : StringResolver.resolve(""));
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        final ImageView coinImage = new ImageView(this);
        coinImage.setImageResource(R.drawable.icon_video_reward_coin);
        mLayoutParams.gravity = Gravity.START | Gravity.TOP;
        mLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParams.format = PixelFormat.RGBA_8888;
        mLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        mLayoutParams.x = location[0];
        // The screen y is reduced by the status bar height to get a window y; e.g. anchor at
        // 500px, status bar 60px, 80dp = 240px at density 3 gives a start of 200 and an end of
        // 440.
        mLayoutParams.y = location[1] - ScreenUtils.getStatusBarHeight(getResources()) - dpToPx;
        mLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        coinImage.setLayoutParams(mLayoutParams);
        mWindowManager.addView(coinImage, mLayoutParams);
        flyAnimator = ValueAnimator.ofInt(mLayoutParams.y, location[1] - ScreenUtils.getStatusBarHeight(getResources()));
        flyAnimator.setDuration(200);
        flyAnimator.setInterpolator(new AccelerateInterpolator());
        // Each frame moves the window-level view through moveCoinView, which also removes it at
        // the end.
        flyAnimator.addUpdateListener(valueAnimator -> moveCoinView(mLayoutParams, coinImage, mWindowManager, valueAnimator));
        flyAnimator.start();
    }

    /**
     * Per-frame update for the flying coin: sets y, fades alpha from 0.6 to 1.0 with the animated
     * fraction, and relayouts the window view. On the last frame (fraction 1.0) it removes the
     * coin and schedules the icon animations 100 ms later. Returns early once the activity is
     * finishing, so no window update runs after teardown.
     */
    private void moveCoinView(WindowManager.LayoutParams mLayoutParams, ImageView coinImage, WindowManager mWindowManager, ValueAnimator valueAnimator) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        mLayoutParams.y = (Integer) valueAnimator.getAnimatedValue();
        coinImage.setAlpha(0.6f + 0.4f * valueAnimator.getAnimatedFraction());
        mWindowManager.updateViewLayout(coinImage, mLayoutParams);
        if (valueAnimator.getAnimatedFraction() == 1.0f) {
            mWindowManager.removeView(coinImage);
            coinImage.postDelayed(this::startRewardAnimations, 100);
        }
    }

    private void startCoinFlight() {
        flyCoinToTarget();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Second stage of the intro. The container scales to 0.7 and back over 300 ms. When it
     * finishes, pending ads are released, the light rotation and the infinitely reversing button
     * scale start, and idle becomes false.
     */
    public final void startIconAnimations() {
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotaterepeat);
        // The button breathes between 97% and 101% of its size around its centre.
        repeatScale = new ScaleAnimation(0.97f, 1.01f, 0.97f,
                1.01f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        repeatScale.setDuration(300);
        repeatScale.setRepeatCount(Animation.INFINITE);
        repeatScale.setRepeatMode(Animation.REVERSE);
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.7f, 1.0f);
        pulseAnimator.setDuration(300);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float scale = (float) valueAnimator.getAnimatedValue();
                // The pivot at 80% of the height keeps the bottom area steady while the height
                // squashes.
                containerLayout.setPivotX(containerLayout.getWidth() * 0.5f);
                containerLayout.setPivotY(containerLayout.getHeight() * 0.8f);
                containerLayout.setScaleY(scale);
                // Width moves opposite to height: scale 0.7 gives scaleX 1.045 and scale 1.0 gives
                // 1.0, so the squash widens the container.
                containerLayout.setScaleX(1.15f - scale * 0.15f);
                // Only the final frame runs the completion steps, and only if the activity is
                // still alive.
                if (valueAnimator.getAnimatedFraction() == 1.0f) {
                    if (isDestroyed() || isFinishing()) {
                        return;
                    }
                    // Setting adShown first means any banner ad loading after this point is shown
                    // directly by showMarqueeAd.
                    setAdShown(VideoDialogRewardActivity.this, true);
                    if (isAdPending(VideoDialogRewardActivity.this)) {
                        if (getVideoAd(VideoDialogRewardActivity.this) != null) {
                            getVideoAd(VideoDialogRewardActivity.this).show(VideoDialogRewardActivity.this);
                        }
                        if (adContainer != null) {
                            ViewUtils.show(adContainer.findViewById(R.id.adMarqueeView));
                        }
                    }
                    lightView.startAnimation(rotateAnimation);
                    rewardButton.startAnimation(repeatScale);
                    // Clearing idle stops later onResume calls from replaying the coin flight.
                    idle = false;
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });
        pulseAnimator.start();
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * Static setter used from the anonymous listener; it returns the value it was given.
     */
    public static boolean setAdShown(VideoDialogRewardActivity activity, boolean adShown) {
        activity.adShown = adShown;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return adShown;
    }

    public RewardPresenter createRewardPresenter() {
        RewardPresenter presenter = new RewardPresenter(this, this);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return presenter;
    }

    /**
     * Destroys both ad workers and nulls them, so showMarqueeAd and onGetRewardClick skip them
     * afterwards, and cancels any running animators and animations.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoAd != null) {
            videoAd.destroy();
            videoAd = null;
        }
        if (rewardAd != null) {
            rewardAd.destroy();
            rewardAd = null;
        }
        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }
        if (flyAnimator != null && flyAnimator.isRunning()) {
            flyAnimator.cancel();
        }
        if (repeatScale != null) {
            repeatScale.cancel();
        }
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * Waits 80 ms after resume, presumably so layout has positioned anchorView before its screen
     * location is read.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (idle) {
            containerLayout.postDelayed(this::startCoinFlight, 80);
        }
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Supplies the RewardPresenter that onAdLoaded later casts and uses to request the reward.
     */
    @Override
    public Presenter createPresenter() {
        RewardPresenter presenter = createRewardPresenter();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return presenter;
    }
}
