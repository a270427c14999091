package unnamed;

import android.app.Activity;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.base.common.ad.SceneAdRequest;

/** Loads an ad ahead of a screen that shows it, so it is ready when asked for. */
public final class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdWorker loadAd(Activity activity, SceneAdRequest request) {
        AdWorker worker = new AdWorker(activity, request);
        worker.load();
        return worker;
    }
}
