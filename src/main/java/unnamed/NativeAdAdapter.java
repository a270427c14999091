package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.core.IAdListener;

/** A loaded Pangle native or feed ad as the ad data the app renders; nothing in this build reads it, so it keeps nothing. */
public class NativeAdAdapter {

    public NativeAdAdapter(TTFeedAd ad, IAdListener listener, AbstractAdWrapper loader) {
    }

    public NativeAdAdapter(TTNativeAd ad, IAdListener listener, AbstractAdWrapper loader) {
    }
}
