package unnamed;

import com.xm.ark.adcore.core.IAdListener;

/** An ad listener that does nothing: callers override the callbacks they need. */
public class SimpleAdListener implements IAdListener {
    @Override public void onAdLoaded() { }
    @Override public void onAdFailed(String msg) { }
    @Override public void onAdClicked() { }
    @Override public void onAdShowed() { }
    @Override public void onAdShowFailed() { }
    @Override public void onAdClosed() { }
    @Override public void onRewardFinish() { }
    @Override public void onSkippedVideo() { }
    @Override public void onVideoFinish() { }
    @Override public void onStimulateSuccess() { }
}
