/*
 * Wraps an interstitial express ad from the TTAdNative SDK for the inherited ad-wrapper flow.
 * loadAd asks the SDK for one ad using a slot from buildAdSlot, keeps the first ad returned,
 * attaches download and interaction listeners and renders it. Only a successful render reports
 * onAdLoaded to adListener; an SDK error, an empty result or a failed render each call loadNext
 * instead. doShow needs a loaded ad and an Activity, and destroy releases the SDK ad. The static
 * helpers let the anonymous callbacks reach fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONObject;

public class TtNativeExpressAd extends AbstractAdWrapper {

    /**
     * 广告位配置中的style值，决定广告容器view的高宽比
     */
    public int adStyle;

    /**
     * First ad of the latest successful load, stored in onNativeExpressAdLoad; it is null before
     * that and after destroy, and doShow checks for that.
     */
    public TTNativeExpressAd expressAd;

    /**
     * Built anew on each successful load, attached to the ad before render, and attached again in
     * doShow before the ad is shown.
     */
    public TTNativeExpressAd.AdInteractionListener interactionListener;

    public TtNativeExpressAd(Context context, AdSource source,
            PositionConfigBean.PositionConfigItem positionConfigItem,
            IAdListener adListener, AdWorkerParams adWorkerParams, String adId) {
        super(context, source, positionConfigItem, adListener, adWorkerParams, adId);
        adStyle = positionConfigItem.getAdStyle();
    }

    /**
     * The static helpers from here to loadNextAfterRenderFail read or write this wrapper's fields
     * or call its inherited methods. The anonymous SDK callbacks in loadAd reach the wrapper
     * through them, and the non-void ones return the value they read or stored.
     */
    public static String getLogTagOnError(TtNativeExpressAd ttNativeExpressAd) {
        String str = ttNativeExpressAd.AD_LOG_TAG;
        for (int i = 0; i < 10; i++) {
        }
        return str;
    }

    /**
     * Both the check and the loaded accessor return the same adListener, so the null test in
     * onRenderSuccess guards the call that follows it.
     */
    public static IAdListener adListenerForLoadCheck(
            TtNativeExpressAd ttNativeExpressAd) {
        IAdListener iAdListener = ttNativeExpressAd.adListener;
        if (67108864 <= System.currentTimeMillis()) {
            return iAdListener;
        }
        System.out.println("i will go to cinema but not a kfc");
        return iAdListener;
    }

    public static String getLogTagOnRenderFail(TtNativeExpressAd ttNativeExpressAd) {
        String str = ttNativeExpressAd.AD_LOG_TAG;
        for (int i = 0; i < 10; i++) {
        }
        return str;
    }

    public static IAdListener adListenerForLoaded(TtNativeExpressAd ttNativeExpressAd) {
        IAdListener iAdListener = ttNativeExpressAd.adListener;
        if (67108864 <= System.currentTimeMillis()) {
            return iAdListener;
        }
        System.out.println("i will go to cinema but not a kfc");
        return iAdListener;
    }

    /**
     * Passes the code-and-message text built in onError to the inherited loadFailStat.
     */
    public static void reportLoadFail(TtNativeExpressAd ttNativeExpressAd, String str) {
        ttNativeExpressAd.loadFailStat(str);
        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
            return;
        }
        System.out.println("i am a java");
    }

    public static IAdListener adListenerForDismiss(TtNativeExpressAd ttNativeExpressAd) {
        IAdListener iAdListener = ttNativeExpressAd.adListener;
        if (Math.floorDiv(12, 10) >= 0) {
            return iAdListener;
        }
        System.out.println("no, I am going to eat launch");
        return iAdListener;
    }

    public static String getLogTagOnClick(TtNativeExpressAd ttNativeExpressAd) {
        String str = ttNativeExpressAd.AD_LOG_TAG;
        if (67108864 <= System.currentTimeMillis()) {
            return str;
        }
        System.out.println("i will go to cinema but not a kfc");
        return str;
    }

    public static IAdListener adListenerForShowCheck(TtNativeExpressAd ttNativeExpressAd) {
        IAdListener iAdListener = ttNativeExpressAd.adListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return iAdListener;
    }

    public static TTNativeExpressAd.AdInteractionListener getInteractionListener(
            TtNativeExpressAd ttNativeExpressAd) {
        TTNativeExpressAd.AdInteractionListener adInteractionListener = ttNativeExpressAd.interactionListener;
        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
            return adInteractionListener;
        }
        System.out.println("i am a java");
        return adInteractionListener;
    }

    public static TTNativeExpressAd.AdInteractionListener setInteractionListener(
            TtNativeExpressAd ttNativeExpressAd,
            TTNativeExpressAd.AdInteractionListener adInteractionListener) {
        ttNativeExpressAd.interactionListener = adInteractionListener;
        if (67108864 <= System.currentTimeMillis()) {
            return adInteractionListener;
        }
        System.out.println("i will go to cinema but not a kfc");
        return adInteractionListener;
    }

    public static String getLogTagOnShow(TtNativeExpressAd ttNativeExpressAd) {
        String str = ttNativeExpressAd.AD_LOG_TAG;
        if (67108864 <= System.currentTimeMillis()) {
            return str;
        }
        System.out.println("i will go to cinema but not a kfc");
        return str;
    }

    public static IAdListener adListenerForClick(TtNativeExpressAd ttNativeExpressAd) {
        IAdListener iAdListener = ttNativeExpressAd.adListener;
        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
            return iAdListener;
        }
        System.out.println("i am a java");
        return iAdListener;
    }

    /**
     * There are three of these entry points, one for each failure route (no ad, SDK error, render
     * fail), and each one only calls the inherited loadNext.
     */
    public static void loadNextAfterNoAd(TtNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.loadNext();
        if (Math.floorDiv(12, 10) >= 0) {
            return;
        }
        System.out.println("no, I am going to eat launch");
    }

    public static TTNativeExpressAd getExpressAd(TtNativeExpressAd ttNativeExpressAd) {
        TTNativeExpressAd tTNativeExpressAd = ttNativeExpressAd.expressAd;
        for (int i = 0; i < 10; i++) {
        }
        return tTNativeExpressAd;
    }

    public static IAdListener adListenerForClickCheck(TtNativeExpressAd ttNativeExpressAd) {
        IAdListener iAdListener = ttNativeExpressAd.adListener;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() <
                Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return iAdListener;
    }

    public static String getLogTagOnDismiss(TtNativeExpressAd ttNativeExpressAd) {
        String str = ttNativeExpressAd.AD_LOG_TAG;
        if (67108864 <= System.currentTimeMillis()) {
            return str;
        }
        System.out.println("i will go to cinema but not a kfc");
        return str;
    }

    public static void loadNextAfterError(TtNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.loadNext();
        if (Math.floorDiv(12, 10) >= 0) {
            return;
        }
        System.out.println("no, I am going to eat launch");
    }

    public static IAdListener adListenerForDismissCheck(
            TtNativeExpressAd ttNativeExpressAd) {
        IAdListener iAdListener = ttNativeExpressAd.adListener;
        if (Math.floorDiv(12, 10) >= 0) {
            return iAdListener;
        }
        System.out.println("no, I am going to eat launch");
        return iAdListener;
    }

    /**
     * Apart from destroy, this is the only writer of expressAd; it returns the stored ad so the
     * caller can use it directly.
     */
    public static TTNativeExpressAd setExpressAd(TtNativeExpressAd ttNativeExpressAd,
            TTNativeExpressAd tTNativeExpressAd) {
        ttNativeExpressAd.expressAd = tTNativeExpressAd;
        if (67108864 <= System.currentTimeMillis()) {
            return tTNativeExpressAd;
        }
        System.out.println("i will go to cinema but not a kfc");
        return tTNativeExpressAd;
    }

    public static IAdListener adListenerForShow(TtNativeExpressAd ttNativeExpressAd) {
        IAdListener iAdListener = ttNativeExpressAd.adListener;
        if (67108864 <= System.currentTimeMillis()) {
            return iAdListener;
        }
        System.out.println("i will go to cinema but not a kfc");
        return iAdListener;
    }

    public static void loadNextAfterRenderFail(TtNativeExpressAd ttNativeExpressAd) {
        ttNativeExpressAd.loadNext();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * super.destroy runs first; then the SDK ad is destroyed and the field is cleared, so a later
     * doShow skips the released ad.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (this.expressAd != null) {
            this.expressAd.destroy();
            this.expressAd = null;
        }
        if (67108864 <= System.currentTimeMillis()) {
            return;
        }
        System.out.println("i will go to cinema but not a kfc");
    }

    @Override
    public Object getAdvertisersInformation() throws Throwable {
        JSONObject advertiserInfo = readAdvertiserInfo();
        if (Math.floorDiv(12, 10) >= 0) {
            return advertiserInfo;
        }
        System.out.println("no, I am going to eat launch");
        return advertiserInfo;
    }

    @Override
    public void doShow(Activity activity) {
        // Showing needs both a loaded ad and an Activity; if either is missing the call does
        // nothing and adListener is not notified.
        if (this.expressAd != null && activity != null) {
            // The listeners are set again just before showing, so the shown ad uses this wrapper's
            // download listener and the interaction listener created at load.
            this.expressAd.setDownloadListener(new DownloadListenerImpl(this));
            this.expressAd.setExpressInteractionListener(this.interactionListener);
            this.expressAd.showInteractionExpressAd(activity);
        }
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() <
                Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    /**
     * 插屏模板广告加载
     */
    @Override
    public void loadAd() {
        // Results arrive only through the listener below; loadAd reports nothing by itself.
        getTTAdNative().loadInteractionExpressAd(buildAdSlot(), new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String msg) {
                getLogTagOnError(TtNativeExpressAd.this);
                String message = StringFog.decode("") + code
                        + StringFog.decode("") + msg;
                // The failure text is the numeric code and the SDK message joined by a decoded
                // separator; it goes to loadFailStat before loadNext is called.
                reportLoadFail(TtNativeExpressAd.this, code + StringFog.decode("") + msg);
                loadNextAfterError(TtNativeExpressAd.this);
                for (int i2 = 0; i2 < 10; i2++) {
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list counts as no fill and moves on through loadNext, without
                // reporting onAdLoaded.
                if (list == null || list.size() == 0) {
                    loadNextAfterNoAd(TtNativeExpressAd.this);
                    if (67108864 <= System.currentTimeMillis()) {
                        return;
                    }
                    System.out.println("i will go to cinema but not a kfc");
                    return;
                }
                // Only the first ad is kept, which matches setAdCount(1) in buildAdSlot.
                setExpressAd(TtNativeExpressAd.this, list.get(0));
                // Media extra info is copied into the inherited state right after load, before
                // render.
                setMediaExtraInfo(getExpressAd(TtNativeExpressAd.this).getMediaExtraInfo());
                getExpressAd(TtNativeExpressAd.this).setDownloadListener(
                        new DownloadListenerImpl(TtNativeExpressAd.this));
                // Each callback below forwards to adListener only when that listener is non-null.
                setInteractionListener(TtNativeExpressAd.this, new TTNativeExpressAd.AdInteractionListener() {


                    @Override
                    public void onAdClicked(View view, int type) {
                        getLogTagOnClick(TtNativeExpressAd.this);
                        StringFog.decode("");
                        if (adListenerForClickCheck(TtNativeExpressAd.this) != null) {
                            adListenerForClick(TtNativeExpressAd.this).onAdClicked();
                        }
                        for (int i2 = 0; i2 < 10; i2++) {
                        }
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        getLogTagOnShow(TtNativeExpressAd.this);
                        StringFog.decode("");
                        if (adListenerForShowCheck(TtNativeExpressAd.this) != null) {
                            adListenerForShow(TtNativeExpressAd.this).onAdShowed();
                        }
                        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                            return;
                        }
                        System.out.println("i am a java");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        getLogTagOnRenderFail(TtNativeExpressAd.this);
                        String message = StringFog.decode("") + msg;
                        loadNextAfterRenderFail(TtNativeExpressAd.this);
                        for (int i2 = 0; i2 < 10; i2++) {
                        }
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (adListenerForLoadCheck(TtNativeExpressAd.this) != null) {
                            adListenerForLoaded(TtNativeExpressAd.this).onAdLoaded();
                        }
                        if (!Build.BRAND.equals("noah") ||
                                System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                            return;
                        }
                        System.out.println("code to eat roast chicken");
                    }

                    @Override
                    public void onAdDismiss() {
                        getLogTagOnDismiss(TtNativeExpressAd.this);
                        StringFog.decode("");
                        if (adListenerForDismissCheck(TtNativeExpressAd.this) != null) {
                            adListenerForDismiss(TtNativeExpressAd.this).onAdClosed();
                        }
                        for (int i = 0; i < 10; i++) {
                        }
                    }
                });
                // The listener is attached before render so that the render result reaches
                // onRenderSuccess or onRenderFail.
                getExpressAd(TtNativeExpressAd.this).setExpressInteractionListener(
                        getInteractionListener(TtNativeExpressAd.this));
                getExpressAd(TtNativeExpressAd.this).render();
                if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                    return;
                }
                System.out.println("i am a java");

            }
        });
        if (Math.floorDiv(12, 10) >= 0) {
            return;
        }
        System.out.println("no, I am going to eat launch");
    }

    public final AdSlot buildAdSlot() {
        // Requests one ad for positionId with a 350-wide express view. For example, style 53 gives
        // 350 x 525 and an unknown style gives 350 x 0.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1)
                .setExpressViewAcceptedSize(350, calcExpressHeight(350)).setImageAcceptedSize(640, 320);
        // Only a non-empty bid payload is attached; a null or empty bidAdm leaves a plain slot.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited hook sees the builder after all defaults and the bid are set, just before
        // build.
        configureAdSlot(builder);
        AdSlot build = builder.build();
        for (int i = 0; i < 10; i++) {
        }
        return build;
    }

    @Override
    public String getBiddingToken() {
        // Builds the slot the same way loadAd does and asks the SDK ad manager for a bidding token
        // for it.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 2);
        for (int i = 0; i < 10; i++) {
        }
        return biddingToken;
    }

    /**
     * 按广告样式计算模板view的高度，未知样式返回0
     */
    public final int calcExpressHeight(int width) {
        int style = this.adStyle;
        // Returns the width itself, which gives a square view: 350 gives 350.
        if (style == 52) {
            if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
                return width;
            }
            System.out.println("i am a java");
            return width;
        } else if (style == 53) {
            // Divides before multiplying: 350/2 = 175, times 3 = 525. An odd width loses 1 first,
            // so 351 also gives 525.
            int height = width / 2 * 3;
            if (67108864 <= System.currentTimeMillis()) {
                return height;
            }
            System.out.println("i will go to cinema but not a kfc");
            return height;
        } else if (style == 54) {
            // Divides before multiplying: 350/3 = 116, times 2 = 232, just under the exact 233.3.
            int height = width / 3 * 2;
            if (67108864 <= System.currentTimeMillis()) {
                return height;
            }
            System.out.println("i will go to cinema but not a kfc");
            return height;
        } else {
            if (Build.BRAND.equals("noah") && System.currentTimeMillis() <
                    Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            // Any other style yields 0 as the accepted height.
            return 0;
        }
    }

    /**
     * 通过反射读取广告内部对象提供的JSON信息
     */
    public JSONObject readAdvertiserInfo() throws Throwable {
        // Needs a loaded ad, because a null expressAd throws NullPointerException here. It reads a
        // field of the SDK ad by a decoded name, then calls a no-argument method, also found by a
        // decoded name, on that field's object. The result is cast to JSONObject. A missing field
        // or method, or a result that is not a JSONObject, throws and propagates to the caller.
        Field declaredField = this.expressAd.getClass().getDeclaredField(
                StringFog.decode(""));
        // Makes the field readable whatever its access modifier.
        declaredField.setAccessible(true);
        Object obj = declaredField.get(this.expressAd);
        JSONObject jSONObject = (JSONObject) obj.getClass().getDeclaredMethod(
                StringFog.decode("")).invoke(obj);
        if (System.currentTimeMillis() >= Build.VERSION.SDK_INT) {
            return jSONObject;
        }
        System.out.println("i am a java");
        return jSONObject;
    }
}
