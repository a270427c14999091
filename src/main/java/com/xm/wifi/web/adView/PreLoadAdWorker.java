package com.xm.wifi.web.adView;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

/** An ad worker that is loaded ahead and shown later on the given activity. */
public class PreLoadAdWorker extends AdWorker {

    public PreLoadAdWorker(Activity activity, SceneAdRequest request, IAdListener loadListener, AdWorkerParams extra) {
        super(activity, request, extra, loadListener);
    }
}
