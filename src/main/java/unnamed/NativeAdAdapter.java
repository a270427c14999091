package unnamed;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.core.IAdListener;

/** A loaded Pangle native or feed ad as the ad data the app renders, with the listener and loader it belongs to. */
public class NativeAdAdapter {
    private final Object ad;
    private final IAdListener listener;
    private final AbstractAdWrapper loader;

    public NativeAdAdapter(TTFeedAd ad, IAdListener listener, AbstractAdWrapper loader) {
        this((Object) ad, listener, loader);
    }

    public NativeAdAdapter(TTNativeAd ad, IAdListener listener, AbstractAdWrapper loader) {
        this((Object) ad, listener, loader);
    }

    private NativeAdAdapter(Object ad, IAdListener listener, AbstractAdWrapper loader) {
        this.ad = ad;
        this.listener = listener;
        this.loader = loader;
    }
}
