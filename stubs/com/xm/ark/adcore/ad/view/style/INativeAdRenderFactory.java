// Stand-in for the ad SDK's native-ad render factory (the ad SDK isn't rebuilt).
package com.xm.ark.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

public interface INativeAdRenderFactory {
    INativeAdRender getNativeAdRender(int style, Context context, ViewGroup container, Object nativeAd);
}
