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

    public PreLoadAdWorker(Activity activity, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        super(activity, request, params, listener);
    }

    /** Where the coming show is for: the ad position and the page it is entered from. */
    public void setShowParams(String adId, String activityEntrance) {
        if (request != null) {
            request.setActivityEntrance(activityEntrance);
        }
    }
}
