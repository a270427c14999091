package unnamed;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

/** The base of the ad network loaders: their log tag and how a failed load is told to the listener. */
public abstract class AdLoaderBase2 extends AdLoader {
    public final String AD_LOG_TAG;

    public AdLoaderBase2(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                         IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
        AD_LOG_TAG = "xmscenesdk_" + sceneAdId;
    }

    protected void notifyLoadFailed(int code, String message) {
        if (adListener != null) {
            adListener.onAdFailed(code + ": " + message);
        }
    }
}
