// Stand-in for the ad SDK's native-ad render (the ad SDK isn't rebuilt): the view an ad is drawn in.
package com.xm.ark.adcore.ad.view.style;

import android.view.ViewGroup;

public interface INativeAdRender {
    ViewGroup getAdContainer();
}
