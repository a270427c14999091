/*
 * Holds the detection results and a Boolean result stream for the fragment, and loads two ads
 * through the ad worker factory. attachBanner loads a banner into a given container without
 * showing it. startDetect loads an interstitial that is shown as soon as it loads. When the
 * interstitial closes or fails to show, the stored banner worker is shown on the current top
 * activity if one exists, so the banner depends on attachBanner having been called earlier.
 */
package com.xm.wifi.safedetect;

import android.view.ViewGroup;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.live.LiveDecoration;
import com.xm.wifi.web.adView.PreLoadAdWorker;
import com.obraren.tool.base.viewmodel.AbstractViewModel;

import unnamed.AdListenerAdapter;
import unnamed.AdWorkerFactory;
import unnamed.BannerStyleView;
import unnamed.DebugFlagUtils;
import unnamed.DetectResultHolder;
import unnamed.PageTracker;
import unnamed.SceneAdConfig;
import unnamed.StringResolver;

public class SafeDetectViewModel extends AbstractViewModel {

    /**
     * Created once with the view model and handed out by getDetectResults, so the fragment's list
     * and the view model share one holder.
     */
    public final DetectResultHolder detectResults = new DetectResultHolder();
    public final LiveDecoration<Boolean> resultLive = new LiveDecoration<>();
    /**
     * Replaced on every loadInterstitialAd call. The listener reads this field when the ad loads,
     * so it shows the most recently created worker.
     */
    public PreLoadAdWorker interstitialWorker;
    /**
     * Stays null until attachBanner runs, and the interstitial callbacks check for null before
     * showing it.
     */
    public PreLoadAdWorker bannerWorker;

    public final void loadBannerAd(ViewGroup container) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        // The factory ignores its arguments and builds a BannerStyleView for the current top
        // activity and the given container.
        params.setCusStyleRenderFactory((showCount, context, rootView, control) ->
                new BannerStyleView(ActivityUtils.getTopActivity(), container)
        );
        SceneAdConfig.Builder builder = new SceneAdConfig.Builder();
        builder.setSceneId(StringResolver.resolve(""));
        builder.setParams(params);
        SceneAdConfig info = builder.build();
        bannerWorker = AdWorkerFactory.getInstance().createAdWorker(ActivityUtils.getTopActivity(), info);
        // This only loads the banner; it is shown later from the interstitial callbacks.
        bannerWorker.load();
    }
    public void startDetect() {
        loadInterstitialAd();
    }
    public final void loadInterstitialAd() {
        SceneAdConfig.Builder builder = new SceneAdConfig.Builder();
        builder.setSceneId(StringResolver.resolve(""));
        builder.setAdListener(new AdListenerAdapter() {
                    @Override
                    public void onAdClosed() {
                        if (bannerWorker != null) {
                            bannerWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // Debug builds show a short toast when the interstitial loads.
                        if (DebugFlagUtils.isDebug()) {
                            ToastUtils.showShort(StringResolver.resolve(""));
                        }
                        // The page name is switched before the interstitial is shown.
                        ARouterShellActivity.pageName = StringResolver.resolve("");
                        PageTracker.setPageName(StringResolver.resolve(""));
                        if (interstitialWorker != null) {
                            interstitialWorker.show(ActivityUtils.getTopActivity());
                        }
                    }

                    @Override
                    public void onAdShowFailed(ErrorInfo error) {
                        super.onAdShowFailed(error);
                        if (bannerWorker != null) {
                            bannerWorker.show(ActivityUtils.getTopActivity());
                        }
                    }
                });
        SceneAdConfig info = builder.build();
        // The field is assigned before load so that onAdLoaded can find the worker.
        interstitialWorker = AdWorkerFactory.getInstance().createAdWorker(ActivityUtils.getTopActivity(), info);
        interstitialWorker.load();
    }

    public void attachBanner(ViewGroup container) {
        loadBannerAd(container);
    }

    public LiveDecoration<Boolean> getResultLive() {
        return resultLive;
    }

    public DetectResultHolder getDetectResults() {
        return detectResults;
    }
}
