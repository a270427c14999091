/*
 * Runs a network speed test and the ads shown around it, and exposes the results as observable
 * values for a view. startTest builds a DownloadTask whose progress callbacks feed showSpeed,
 * which posts the download and upload text, a gauge fraction and a speed string; the result
 * callback posts the final value. The running flag and the current speedTester are shared state:
 * stop and finishTest clear or check them, and the delayed check from scheduleFinish acts only if
 * both are unchanged. A FinishListener set by the view is told when the test ends, and an
 * interstitial ad is shown once loaded, with the banner shown after it closes or fails to show.
 */
package com.xm.wifi.speedtest.speedinit;

import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.base.CommonApp;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;
import com.obraren.tool.base.viewmodel.AbstractViewModel;

import java.util.Locale;

import unnamed.AdListenerAdapter;
import unnamed.AdWorkerFactory;
import unnamed.AppExecutor;
import unnamed.DebugFlagUtils;
import unnamed.DownloadTask;
import unnamed.EventReporter3;
import unnamed.FinishListener;
import unnamed.NetworkStateUtils;
import unnamed.NumberFormatUtils;
import unnamed.PageTracker;
import unnamed.SceneAdConfig;
import unnamed.SpeedFormatUtils;
import unnamed.StringResolver;

public class SpeedInitViewModel extends AbstractViewModel {

    public final LiveDecoration<String> finalSpeed = new LiveDecoration<>();
    public final LiveDecoration<String> downloadSpeed = new LiveDecoration<>();
    public final LiveDecoration<String> uploadSpeed = new LiveDecoration<>();

    public final LiveDecoration<Float> progress = new LiveDecoration<>();
    public final LiveDecoration<String> speedText = new LiveDecoration<>();
    public final LiveDecoration<Boolean> finished = new LiveDecoration<>();

    public final LiveDecoration<Boolean> networkAvailable = new LiveDecoration<>();

    public FinishListener listener;
    public PreLoadAdWorker bannerAdWorker;
    public PreLoadAdWorker interstitialAdWorker;
    /**
     * Set by startTest and cleared by stop or by the no-network path of finishTest; the delayed
     * callback in scheduleFinish reads it to decide whether the test is still live.
     */
    public volatile boolean running = false;

    /**
     * The test in progress; each startTest replaces it, and scheduleFinish compares it by identity
     * to detect a restart.
     */
    public DownloadTask speedTester;

    /** 停止测速 */
    public void stop() {
        ARouterShellActivity.pageName = StringResolver.resolve("");
        if (speedTester != null) {
            speedTester.cancelDownload();
        }
        // Clearing the flag makes any pending scheduleFinish callback do nothing when it fires.
        running = false;
    }

    /** 加载广告 */
    public void prepareInterstitial() {
        loadInterstitial();
    }

    /** 加载测速图中广告 */
    public void showBanner(ViewGroup container) {
        loadBanner(container);
    }

    public LiveDecoration<Boolean> getNetworkAvailable() {

        return networkAvailable;
    }

    public final void scheduleFinish() {
        // Captures the tester at scheduling time: if startTest replaces it or stop runs within the
        // 5000 ms, the identity or running check fails and the stale timer is ignored.
        DownloadTask tester = speedTester;
        AppExecutor.runDelayed(() -> {
            if (tester == speedTester && running) {
                finishTest();
            }
        }, 5000L);
    }

    /** 完成测速 */
    private void finishTest() {

        // The listener is told first, so the view switches to its finished layout before the
        // download is cancelled or the result is reported.
        if (listener != null) {
            listener.onFinish();
        }

        if (speedTester != null && running) {
            speedTester.cancelDownload();
        }

        // 没测速时不进行结果上报
        if (!running) {
            return;
        }

        // 判断是否有网络
        // 若无网络则提示
        if (!NetworkStateUtils.isNetworkAvailable()) {
            // Posting false drives the view's updateState; the listener is notified a second time
            // on this path, and running is cleared so no later check treats the test as live.
            networkAvailable.postValue(false);
            if (listener != null) {
                listener.onFinish();
            }
            if (speedTester != null && running) {
                running = false;
                speedTester.cancelDownload();
            }
            return;
        }

        // 结束测速，上报事件
        EventReporter3.instance.report(StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""));
    }

    public LiveDecoration<String> getSpeedText() {
        return speedText;
    }

    /** 开始测速 */
    public void startTest() {
        ARouterShellActivity.pageName = StringResolver.resolve("");
        PageTracker.trackPage(StringResolver.resolve(""));
        // Set before the old task is cancelled and replaced, so a timer from the old task fails
        // its identity check rather than its running check.
        running = true;

        // 停止可能在进行的旧测试
        if (speedTester != null) {
            speedTester.cancelDownload();
        }

        // 创建新任务
        speedTester = new DownloadTask.Builder().setResultCallback(this::onSpeedResult)
                .setProgressListener(new DownloadTask.ProgressListener() {
                    @Override
                    public void onProgress(long downSpeed, long upSpeed) {
                        showSpeed(downSpeed, upSpeed);
                    }

                    @Override
                    public void onStart() {
                        // Each start arms a 5-second timer that ends the test through finishTest
                        // unless it was stopped or restarted first.
                        scheduleFinish();
                    }

                    @Override
                    public void onFinished(long downSpeed, long upSpeed) {
                        // Final speeds go through the same path as progress updates; if the
                        // network is gone, the listener is told so the view can leave the meter
                        // screen.
                        showSpeed(downSpeed, upSpeed);
                        if (!NetworkStateUtils.isNetworkAvailable()) {
                            if (listener != null) {
                                listener.onFinish();
                            }
                        }
                    }


                })
                .setSampleLimit(100)
                .setDelayMillis(2000L)
                .build();

        // 开始测试
        speedTester.restart();
    }

    public LiveDecoration<String> getFinalSpeed() {
        return finalSpeed;
    }

    private void onSpeedResult(String kBps) {
        // 返回结果为 null 时弹出提示
        if (kBps == null) {
            Toast.makeText(CommonApp.getInstance().getContext(), StringResolver.resolve(""), Toast.LENGTH_SHORT).show();
            finalSpeed.postValue(StringResolver.resolve(""));

        } else {
            // Double.parseDouble throws NumberFormatException on non-numeric text; the value is
            // formatted with zero decimal places.
            String formatted = NumberFormatUtils.formatDecimal(Double.parseDouble(kBps), 0);
            finalSpeed.postValue(formatted);
        }
    }

    public final void showSpeed(Long downKBps, Long upKBps) {
        // Both values of -1 mark completion instead of a reading; the Long arguments are unboxed
        // for this comparison, so they must not be null.
        if (downKBps == -1 && upKBps == -1) {
            // 测试完成
            finished.postValue(true);
            return;
        }
        // Only the first element of each split result is posted.
        String[] downSpeed = SpeedFormatUtils.splitSpeed(downKBps);
        String[] upSpeed = SpeedFormatUtils.splitSpeed(upKBps);
        downloadSpeed.postValue(downSpeed[0]);
        uploadSpeed.postValue(upSpeed[0]);
        // Only the download value feeds the gauge: for example 16384 gives 16384 * 8 = 131072, /
        // 1024 = 128, / 128 = 1.0.
        double speedInMbps = (downKBps * 8L) / 1024d / 128d;
        // The value is divided by 100 with no clamp, so 1.0 becomes 0.01, 100.0 fills the gauge at
        // 1.0, and larger values go past 1.
        progress.postValue((float) speedInMbps / 100);
        speedText.postValue(String.format(Locale.CHINA, StringResolver.resolve(""), speedInMbps));
    }

    /**
     * The banner is loaded into the given container but not shown here; in this class it is shown
     * only from the interstitial's close and show-failure callbacks.
     */
    public final void loadBanner(ViewGroup container) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);

        SceneAdConfig.Builder builder = new SceneAdConfig.Builder();
        builder.setSceneId(StringResolver.resolve(""));
        builder.setParams(params);

        SceneAdConfig config = builder.build();
        // Created against whatever activity is on top at call time.
        bannerAdWorker = AdWorkerFactory.getInstance().createAdWorker(ActivityUtils.getTopActivity(), config);
        bannerAdWorker.load();
    }

    public final void loadInterstitial() {
        SceneAdConfig.Builder builder = new SceneAdConfig.Builder();
        builder.setSceneId(StringResolver.resolve(""));
        builder.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdClosed() {
                // After the interstitial is dismissed, the banner loaded by loadBanner is shown in
                // its place.
                if (bannerAdWorker != null) {
                    bannerAdWorker.show(ActivityUtils.getTopActivity());
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                super.onAdFailed(errorMsg);

                String msg = StringResolver.resolve("") + errorMsg;
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (DebugFlagUtils.isDebug()) {
                    ToastUtils.showShort(StringResolver.resolve(""));
                }
                // The interstitial is shown as soon as it finishes loading.
                if (interstitialAdWorker != null) {
                    interstitialAdWorker.show(ActivityUtils.getTopActivity());
                }
            }

            @Override
            public void onAdShowFailed(ErrorInfo failInfo) {
                super.onAdShowFailed(failInfo);
                // Both show-failure overloads fall back to the banner in the same way.
                if (bannerAdWorker != null) {
                    bannerAdWorker.show(ActivityUtils.getTopActivity());
                }
            }

            @Override
            public void onAdShowFailed() {
                super.onAdShowFailed();
                if (bannerAdWorker != null) {
                    bannerAdWorker.show(ActivityUtils.getTopActivity());
                }
            }
        });

        SceneAdConfig config = builder.build();
        interstitialAdWorker = AdWorkerFactory.getInstance().createAdWorker(ActivityUtils.getTopActivity(), config);
        interstitialAdWorker.load();
    }

    public LiveDecoration<String> getDownloadSpeed() {
        return downloadSpeed;
    }

    public LiveDecoration<String> getUploadSpeed() {
        return uploadSpeed;
    }

    public LiveDecoration<Float> getProgress() {
        return progress;
    }

    public LiveDecoration<Boolean> getFinished() {
        return finished;
    }

    /**
     * Holds one listener; a second call replaces the first.
     */
    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

}
