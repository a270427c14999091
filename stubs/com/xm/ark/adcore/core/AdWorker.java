// Stand-in for the ad SDK's ad worker (the ad SDK isn't rebuilt): loads and shows nothing, but calls its
// listener in the order a real ad would, so the code after the ad runs.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    private final IAdListener listener;
    private boolean loaded;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show(Activity activity) {
        if (!loaded || listener == null) {
            return;
        }
        listener.onAdShowed();
        listener.onAdClosed();
    }

    public void destroy() {
        loaded = false;
    }
}
