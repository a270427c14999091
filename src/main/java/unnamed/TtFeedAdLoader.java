/*
 * Loads a single feed ad through the TTAdNative SDK and exposes it to the ad framework. loadAd
 * builds the request with buildAdSlot. On an error or an empty result the listener calls loadNext;
 * otherwise it keeps the first ad in feedAd, wraps it for rendering and notifies adListener.
 * getBiddingToken reuses the same slot builder. readAdvertisersJson reads data from the loaded ad
 * by reflection, so it needs a completed load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtFeedAdLoader extends AbstractAdWrapper {

    /**
     * Set only by a successful load and cleared in destroy, so it is null before loading and after
     * destruction.
     */
    public TTFeedAd feedAd;

    public TtFeedAdLoader(Context ctx, AdSource source, PositionConfigBean.PositionConfigItem positionItem,
                          IAdListener adListener, AdWorkerParams adWorkerParams, String sceneAdId) {
        super(ctx, source, positionItem, adListener, adWorkerParams, sceneAdId);
        // With this set, buildAdSlot calls supportRenderControl on every slot it builds.
        renderControlEnabled = true;
    }

    @Override
    public void destroy() {
        super.destroy();
        // This guard keeps destroy harmless when no ad was loaded or the ad was already destroyed.
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    @Override
    public void doShow(Activity activity) {
        renderNativeView();
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable{
        return readAdvertisersJson();
    }

    @Override
    public void loadAd() {
        TTAdNative adNative = getTTAdNative();
        //创建广告请求参数AdSlot
        AdSlot adSlot = buildAdSlot();
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    String field = StringResolver.resolve("") + sceneAdId
                            + StringResolver.resolve("") + positionId
                            + StringResolver.resolve("") + code
                            + StringResolver.resolve("") + message;
                    // Moves on to the next source first, then records the failure with the error
                    // code and message joined into one string.
                    loadNext();
                    loadFailStat(code + StringResolver.resolve("") + message);
                }

                //feed广告请求成功
                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    String field = StringResolver.resolve("") + sceneAdId
                            + StringResolver.resolve("") + positionId;
                    // A null or empty list is handed to loadNext, and adListener is not notified.
                    if (ads == null || ads.isEmpty()) {
                        loadNext();
                        return;
                    }
                    // Only the first ad is kept; buildAdSlot requests a single ad in any case.
                    feedAd = ads.get(0);
                    nativeAdData = new NativeAdAdapter(feedAd, adListener, TtFeedAdLoader.this);
                    setMediaExtraInfo(ads.get(0).getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            });
    }

    /**
     * Reads a hidden field declared in the ad's superclass, then invokes a no-argument method on
     * that value and casts the result to JSONObject. It throws if feedAd is still null or if the
     * field or method is absent.
     */
    public JSONObject readAdvertisersJson() throws Throwable{

        //反射获取父类中隐藏的数据对象
        Field dataField = feedAd.getClass().getSuperclass().getDeclaredField(StringResolver.resolve(""));
        // Lets the read succeed even if the field is not public.
        dataField.setAccessible(true);
        Object nativeData = dataField.get(feedAd);
        Method m = nativeData.getClass().getDeclaredMethod(StringResolver.resolve(""));
        return (JSONObject) m.invoke(nativeData);
    }

    public final AdSlot buildAdSlot() {

        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                //广告位id
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                //请求的广告数量
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                .setUserID(makeRewardCallbackUserid()) //用户id
                .setMediaExtra(makeRewardCallbackExtraData()) //附加参数
                .setOrientation(1);

        // Runs after the fixed settings and before render control and bid data are added.
        configureAdSlot(adSlotBuilder);

        if (renderControlEnabled) {
            // 支持自定义渲染
            adSlotBuilder.supportRenderControl();
        }
        // A bid payload is attached only when present; null or "" leaves the slot as a plain
        // request.
        if (!TextUtils.isEmpty(bidAdm)) {
            adSlotBuilder.withBid(bidAdm);
        }

        return adSlotBuilder.build();
    }

    @Override
    public String getBiddingToken() {
        // Builds a fresh slot, so the token is requested with the same settings a load would use.
        AdSlot adSlot = buildAdSlot();
        return TTAdSdk.getAdManager().
                getBiddingToken(adSlot,
                        false, 5);
    }
}
