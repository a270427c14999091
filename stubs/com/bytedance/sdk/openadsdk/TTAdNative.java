// Stand-in for the Pangle ad SDK's ad loader (com.bytedance.sdk.openadsdk, not served): loads nothing but
// answers each request as a real load would, with one empty ad, so the code after the load runs.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context context;

    TTAdNative(Context context) {
        this.context = context;
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        listener.onFeedAdLoad(Collections.singletonList(new TTFeedAd()));
    }

    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        listener.onNativeAdLoad(Collections.singletonList(new TTNativeAd()));
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
    }

    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context)));
    }
}
