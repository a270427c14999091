// Stand-in for the ad SDK's ad worker (ad SDK, not served): loads and shows nothing, but calls its listener
// in the order a real ad would (loaded; showed, reward/video finish, closed) so the code after the ad runs.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    protected final Context context;
    protected final SceneAdRequest request;
    protected final AdWorkerParams params;
    protected IAdListener listener;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.context = context;
        this.request = request;
        this.params = params;
        this.listener = listener;
    }

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params) {
        this(context, request, params, null);
    }

    public AdWorker(Context context, SceneAdRequest request) {
        this(context, request, null, null);
    }

    public void load() {
        if (listener != null) listener.onAdLoaded();
    }

    public void show(Activity activity) {
        if (listener == null) return;
        listener.onAdShowed();
        listener.onRewardFinish();
        listener.onVideoFinish();
        listener.onAdClosed();
    }

    public void show() {
        show(null);
    }

    /** What the shown ad was: none here, as the stand-in shows no ad. */
    public unnamed.AdInfo getAdInfo() {
        return null;
    }

    public void destroy() {
        listener = null;
    }
}
