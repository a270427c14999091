/*
 * Loads one native ad from the TTAdNative SDK for a configured position and exposes it to the ad
 * framework. loadAd builds the request with buildAdSlot. The async callback then takes one of two
 * paths: on failure it falls back to loadNext and records a failure stat; on success it stores the
 * first ad, wraps it in a NativeAdAdapter and notifies the listener. destroy and
 * readAdvertisersJson work on the stored nativeAd. getBiddingToken builds a fresh slot on each
 * call, so it reflects the current positionId and bidAdm.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class TtNativeAdLoader extends AbstractAdWrapper {

    /**
     * Set only in onNativeAdLoad and stays null after a failed load; destroy checks for null, and
     * readAdvertisersJson requires it to be non-null.
     */
    public TTNativeAd nativeAd;

    public TtNativeAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String positionId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, positionId);
    }

    @Override
    public void loadAd() {
            AdSlot adSlot = buildAdSlot();

            getTTAdNative().loadNativeAd(adSlot, new TTAdNative.NativeAdListener(){

                @Override
                public void onError(int code, String msg) {
                    // The framework is told to try the next source before the failure is recorded;
                    // the stat text is the numeric error code joined to the SDK message.
                    loadNext();

                    loadFailStat(code + StringResolver.resolve("") + msg);
                }

                @Override
                public void onNativeAdLoad(List<TTNativeAd> ads) {
                    // A null or empty list is treated like onError: fall back to the next source
                    // and record a failure.
                    if (ads == null || ads.isEmpty()) {
                        loadNext();

                        loadFailStat(StringResolver.resolve(""));
                        return;
                    }

                    // Only the first ad is kept, which matches setAdCount(1) in buildAdSlot.
                    nativeAd = ads.get(0);
                    setMediaExtraInfo(nativeAd.getMediaExtraInfo());
                    // The wrapper goes into the inherited nativeAdData field before onAdLoaded
                    // fires, so the listener already sees it set.
                    nativeAdData = new NativeAdAdapter(nativeAd, adListener, TtNativeAdLoader.this);

                    // decoded text is not used here
                    StringResolver.resolve("");

                    // The listener is optional; with none, a successful load finishes without
                    // notification.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }

            });
    }

    public final AdSlot buildAdSlot(){
            // Example: with an empty bidAdm this is a plain request for one native ad of type 1
            // with 600x257 images and deep links allowed; a non-empty bidAdm also attaches that
            // bid string.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(positionId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(600, 257)
                    .setNativeAdType(1)
                    .setAdCount(1);
            if (!TextUtils.isEmpty(bidAdm)) {
                builder.withBid(bidAdm);
            }
            // configureAdSlot runs after the defaults and the bid are set, so its adjustments are
            // applied on top of them before build.
            configureAdSlot(builder);

            return builder.build();
    }

    @Override
    public void doShow(Activity activity) {

        renderNativeView();
    }

    @Override
    public void destroy() {
        // The SDK ad is released before the parent cleanup, and only if one was loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        return readAdvertisersJson();
    }

    public JSONObject readAdvertisersJson() throws Throwable{
        // Reads a field declared on the superclass of the ad's runtime class, then calls a
        // no-argument method declared on that field's value and casts the result to JSONObject. A
        // missing member, an access failure or a wrong type is thrown to the caller, and a null
        // nativeAd raises NullPointerException.
        Field nativeObject = nativeAd.getClass().getSuperclass().getDeclaredField(StringResolver.resolve(""));
        nativeObject.setAccessible(true);
        Object o = nativeObject.get(nativeAd);

        Method method = o.getClass().getDeclaredMethod(StringResolver.resolve(""));
        return (JSONObject) method.invoke(o);
    }

    @Override
    public String getBiddingToken() {
            return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
    }
}
