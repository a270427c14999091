// Stand-in for the ad SDK's ad listener (the ad SDK isn't rebuilt).
package com.xm.ark.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosed();

    void onStimulateSuccess();

    void onVideoFinish();

    void onSkippedVideo();

    void onRewardFinish();
}
