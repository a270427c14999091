/*
 * Loads, renders and shows a single express draw-feed ad through the openadsdk TTAdNative API for
 * one ad position. loadAd builds the request with buildAdSlot. The SDK callback then takes one of
 * two paths: on an error, an empty result or a render failure it records a failure and calls
 * loadNext; otherwise it keeps the first ad in expressAd, attaches download and interaction
 * listeners and calls render. Listeners are told onAdLoaded only after render succeeds; doShow
 * later places the rendered view in the banner container, and destroy releases the ad. The static
 * helpers let the anonymous callbacks read adListener and AD_LOG_TAG, or call loadNext and
 * loadFailStat on this worker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.adcore.utils.graphics.PxUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class ExpressFeedAdWorker extends AbstractAdWrapper {

    /**
     * Holds the first ad of the last successful load; it is null before that and after destroy.
     * doShow skips its work while it is null, but getAdvertisersJsonObject dereferences it
     * directly, so that method needs a completed load.
     */
    public TTNativeExpressAd expressAd;

    public ExpressFeedAdWorker(Context ctx,
                               AdSource adSource,
                               PositionConfigBean.PositionConfigItem positionItem,
                               IAdListener adListener,
                               AdWorkerParams adWorkerParams,
                               String adapterName
    ) {
        super(ctx, adSource, positionItem, adListener, adWorkerParams, adapterName);
    }

    /**
     * Calls the inherited loadNext for the given worker; loadNextOnEmpty and loadNextOnRenderFail
     * do the same for their own callback paths.
     */
    public static void loadNextOnError(ExpressFeedAdWorker worker) {
        worker.loadNext();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Returns the worker's adListener, which may be null; onRenderSuccess null-checks through this
     * getter and then fetches the same field again through getRenderListenerForLoad before calling
     * onAdLoaded.
     */
    public static IAdListener getRenderListener(ExpressFeedAdWorker worker) {
        IAdListener listener = worker.adListener;
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    public static void loadNextOnRenderFail(ExpressFeedAdWorker worker) {
        worker.loadNext();
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    public static IAdListener getRenderListenerForLoad(ExpressFeedAdWorker worker) {
        IAdListener listener = worker.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Reads the same adListener field as the other listener getters; the click callback
     * null-checks through this one and calls through getClickListenerForNotify.
     */
    public static IAdListener getClickListener(ExpressFeedAdWorker worker) {
        IAdListener listener = worker.adListener;
        for (int i = 0; i < 10; i++) {}
        return listener;
    }

    /**
     * Returns AD_LOG_TAG; onError calls it and discards the result.
     */
    public static String getLogTagOnError(ExpressFeedAdWorker worker) {
        String tag = worker.AD_LOG_TAG;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return tag;
    }

    public static IAdListener getShowListenerForNotify(ExpressFeedAdWorker worker) {
        IAdListener listener = worker.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    public static IAdListener getClickListenerForNotify(ExpressFeedAdWorker worker) {
        IAdListener listener = worker.adListener;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return listener;
    }

    public static void reportLoadError(ExpressFeedAdWorker worker, String message) {
        worker.loadFailStat(message);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public static String getLogTagOnRenderFail(ExpressFeedAdWorker worker) {
        String tag = worker.AD_LOG_TAG;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return tag;
    }

    /**
     * Used by onRenderFail after loadNextOnRenderFail, so the next load has already been requested
     * when this failure is recorded.
     */
    public static void reportRenderFail(ExpressFeedAdWorker worker, String message) {
        worker.loadFailStat(message);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    public static void loadNextOnEmpty(ExpressFeedAdWorker worker) {
        worker.loadNext();
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    public static IAdListener getShowListener(ExpressFeedAdWorker worker) {
        IAdListener listener = worker.adListener;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return listener;
    }

    /**
     * Calls super.destroy first, then releases the SDK ad and clears the field, so a later doShow
     * does nothing and a repeated destroy does not reach the SDK object again.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (expressAd != null) {
            expressAd.destroy();
            expressAd = null;
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (expressAd != null) {
            // Adds the view only when it has no parent, because ViewGroup.addView throws
            // IllegalStateException for a view that is already attached; repeated doShow calls
            // therefore leave a single copy in place. Nothing is shown when params or its banner
            // container is null.
            if (expressAd.getExpressAdView().getParent() == null) {
                //把广告view添加到容器中
                if (params != null && null != params.getBannerContainer()) {
                    params.getBannerContainer().addView(expressAd.getExpressAdView());
                }
            }
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void loadAd() {
        // The slot is sized from the banner container at call time, so a loadAd made before the
        // container is laid out requests a screen-sized ad (see buildAdSlot).
        AdSlot adSlot = buildAdSlot();
        getTTAdNative().loadExpressDrawFeedAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                ExpressFeedAdWorker.getLogTagOnError(ExpressFeedAdWorker.this);
                String errorMessage = StringDecoder.decode("") + code
                        + StringDecoder.decode("") + message;
                // The failure is recorded as the code followed by the message, and only then does
                // loadNext move on.
                loadFailStat(code + StringDecoder.decode("") + message);
                loadNext();
                for (int i = 0; i < 10; i++) {}
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty list is treated as no fill: loadNext is called without a
                // loadFailStat record, unlike the error path.
                if (ads == null || ads.size() == 0) {
                    ExpressFeedAdWorker.loadNextOnEmpty(ExpressFeedAdWorker.this);
                    for (int i = 0; i < 10; i++) {}
                    return;
                }

                // Only the first ad is kept; the slot asks for one ad with setAdCount(1).
                expressAd = ads.get(0);
                setMediaExtraInfo(expressAd.getMediaExtraInfo());
                expressAd.setCanInterruptVideoPlay(true);

                // Download events are reported through a DownloadListenerImpl bound to this
                // worker.
                expressAd.setDownloadListener(new DownloadListenerImpl(ExpressFeedAdWorker.this));

                // Set before render is called below, so render results arrive at these callbacks.
                expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        if (ExpressFeedAdWorker.getClickListener(ExpressFeedAdWorker.this) != null) {
                            ExpressFeedAdWorker.getClickListenerForNotify(ExpressFeedAdWorker.this).onAdClicked();
                        }
                        if (Math.floorDiv(12, 10) < 0) {
                            System.out.println("no, I am going to eat launch");
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        if (ExpressFeedAdWorker.getShowListener(ExpressFeedAdWorker.this) != null) {
                            ExpressFeedAdWorker.getShowListenerForNotify(ExpressFeedAdWorker.this).onAdShowed();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        ExpressFeedAdWorker.getLogTagOnRenderFail(ExpressFeedAdWorker.this);
                        String errorMessage = StringDecoder.decode("")
                                + msg;
                        // Unlike onError, the next load is requested before the failure is
                        // recorded; the recorded text is the code followed by msg.
                        ExpressFeedAdWorker.loadNextOnRenderFail(ExpressFeedAdWorker.this);
                        ExpressFeedAdWorker.reportRenderFail(ExpressFeedAdWorker.this, code + StringDecoder.decode("") + msg);
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // onAdLoaded is sent only here, once the express view has rendered, and
                        // not when the SDK first returns the ad.
                        if (ExpressFeedAdWorker.getRenderListener(ExpressFeedAdWorker.this) != null) {
                            ExpressFeedAdWorker.getRenderListenerForLoad(ExpressFeedAdWorker.this).onAdLoaded();
                        }
                        for (int i = 0; i < 10; i++) {}
                    }
                });
                // Starts rendering; the result arrives in onRenderSuccess or onRenderFail above.
                expressAd.render();
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }
        });
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public String getBiddingToken() {
        // Builds the slot the same way as loadAd, including container size, bidAdm and
        // configureAdSlot, and asks the SDK ad manager for a bidding token for it.
        AdSlot adSlot = buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 9);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return biddingToken;
    }

    public final AdSlot buildAdSlot() {
        // The app screen size in pixels is the fallback when the container cannot supply a size.
        int width = ScreenUtils.getAppScreenWidth();
        int height = ScreenUtils.getAppScreenHeight();
        if (params != null) {
            ViewGroup viewGroup = params.getBannerContainer();
            if (viewGroup != null) {
                int w = viewGroup.getWidth();
                int h = viewGroup.getHeight();
                // The container size is used only when both sides are positive. A container not
                // yet laid out reports 0 by 0 and keeps the screen size, and a container reporting
                // 1080 by 0 also falls back to the screen size for both sides.
                if (w > 0 && h > 0) {
                    width = w;
                    height = h;
                }
            }
        }

        // The express view size is passed in dip via PxUtils.px2dip, while the image size stays in
        // pixels.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(PxUtils.px2dip(width), PxUtils.px2dip(height))
                .setImageAcceptedSize(width, height)
                .setOrientation(1);
        // A non-empty bidAdm turns this into a bid request via withBid; null or empty leaves a
        // normal request.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // configureAdSlot runs after all the defaults and withBid, so anything it sets on the
        // builder overrides them.
        configureAdSlot(builder);
        AdSlot slot = builder.build();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return slot;
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        // Delegates to getAdvertisersJsonObject, so it throws whatever that reflective lookup
        // throws.
        JSONObject advertisers = getAdvertisersJsonObject();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return advertisers;
    }

    /**
     * 通过反射读取广告对象内部字段并转成JSON
     */
    public JSONObject getAdvertisersJsonObject() throws Throwable {
        // Looks up a declared field two superclasses above the ad's runtime class, then a
        // no-argument method on that field's value, and casts the method's result to JSONObject.
        // expressAd must be non-null. A different class layout raises NoSuchFieldException or
        // NoSuchMethodException, and a non-JSON result raises ClassCastException.
        final Field declaredField = expressAd.getClass().getSuperclass().getSuperclass().getDeclaredField(StringDecoder.decode(""));
        // Lets the field be read even when it is not public.
        declaredField.setAccessible(true);
        final Object fieldValue = declaredField.get(expressAd);
        final Method declaredMethod = fieldValue.getClass().getDeclaredMethod(StringDecoder.decode(""));
        JSONObject result = (JSONObject) declaredMethod.invoke(fieldValue);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return result;
    }
}
