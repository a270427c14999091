package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import java.util.Map;

/** The base of the Pangle ad loaders: the ad position, its Pangle loader and the steps every load shares. */
public abstract class AbstractAdWrapper extends AdLoaderBase2 {
    protected final Context context;
    protected final AdWorkerParams params;
    protected final String positionId;
    protected final String sceneAdId;
    protected NativeAdAdapter nativeAdData;
    protected boolean renderControlEnabled;
    /** The winning bid's ad markup, when the position is sold by bidding. */
    protected String bidAdm;

    public AbstractAdWrapper(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                             IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
        this.context = context;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.positionId = positionConfigItem == null ? null : positionConfigItem.getAdPositionId();
    }

    public abstract void loadAd();

    public abstract void doShow(Activity activity);

    public abstract Object getAdvertisersInformation() throws Throwable;

    public abstract String getBiddingToken();

    public void destroy() {
        adListener = null;
    }

    protected TTAdNative getTTAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /** The settings every Pangle request shares: the user the reward callback is for. */
    protected void configureAdSlot(AdSlot.Builder builder) {
        builder.setUserID(makeRewardCallbackUserid());
    }

    protected String makeRewardCallbackUserid() {
        return AppIdentity.getUserId();
    }

    protected String makeRewardCallbackExtraData() {
        return sceneAdId;
    }

    /** The ad's extra info: nothing in this build reads it. */
    protected void setMediaExtraInfo(Map<String, Object> info) {
    }

    /** The native ad's own views come from the ad SDK (none in this build): the listener is told it showed. */
    protected void renderNativeView() {
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }

    /** There is no further loader for this position in this build: the load has failed. */
    protected void loadNext() {
        notifyLoadFailed(-1, positionId);
    }

    protected void loadFailStat(String message) {
        LogUtils.loge(AD_LOG_TAG, message);
    }
}
