// Stand-in for the ad SDK's ad listener (ad SDK, not served): the callbacks a real ad makes, in order.
package com.xm.ark.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdClicked();

    void onAdShowed();

    void onAdShowFailed();

    void onAdClosed();

    void onRewardFinish();

    void onSkippedVideo();

    void onVideoFinish();

    void onStimulateSuccess();
}
