package unnamed

import com.xm.ark.adcore.core.IAdListener

/** An ad listener that does nothing for each callback: callers override the ones they need. */
open class AdListener : IAdListener {
    override fun onAdLoaded() {}
    override fun onAdFailed(msg: String?) {}
    override fun onAdClicked() {}
    override fun onAdShowed() {}
    override fun onAdShowFailed() {}
    override fun onAdClosed() {}
    override fun onRewardFinish() {}
    override fun onSkippedVideo() {}
    override fun onVideoFinish() {}
    override fun onStimulateSuccess() {}
}
