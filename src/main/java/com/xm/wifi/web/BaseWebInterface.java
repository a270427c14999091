/*
 * Exposes native operations to page scripts in a WebView through a JavaScript bridge: storage
 * reads and writes, route launches, tab control, browser and no-network dialogs, status bar
 * height, a promotion flag and preloaded ads. Most entry points hand their JSON argument straight
 * to WebActions or PreloadAdManager. Methods that take a CompletionHandler answer through it, and
 * the others return a value directly. The WebView is held weakly and is read only when preloading
 * ads; destroy clears it and releases the ad manager, so later preloads get a null WebView.
 */
package com.xm.wifi.web;

import android.os.Build;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Keep;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.lorvaria.base.CommonApp;
import com.xm.wifi.web.adView.PreLoadAdWorker;
import com.lorvaria.home.web.inter.IBaseWebBridgeHandle;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WebActions;
import unnamed.AppPreferences;
import unnamed.StringResolver;
import unnamed.PreloadAdManager;

import wendu.dsbridge.CompletionHandler;

/**
 * Kept from shrinking because the bridge finds its methods by name at run time.
 */
@Keep
public class BaseWebInterface implements IBaseWebBridgeHandle {

    /**
     * Only checked for null by showAd and loadAdSdk; setting it to null makes both return early.
     */
    public HashMap<String, PreLoadAdWorker> mAdWorkers = new HashMap<>();
    /**
     * 字段：广告是否已经预加载
     */
    public HashMap<String, Boolean> mAdLoaded = new HashMap<>();
    /**
     * Weak, so the bridge does not keep a WebView alive; it becomes null after destroy.
     */
    public WeakReference<WebView> webViewReference;

    public BaseWebInterface(WebView webView) {
        this.webViewReference = new WeakReference<>(webView);
    }

    /**
     * Leaves webViewReference null, so getWebView returns null until a reference is assigned.
     */
    public BaseWebInterface() {
    }

    private final PreloadAdManager mVideoAdSupport = new PreloadAdManager();
    private NetworkUtils.OnNetworkStatusChangedListener networkStatusChangedListener;
    private volatile boolean isDestroy;

    /**
     * Returns null when no WebView was supplied, after destroy, or once the WebView has been
     * garbage collected.
     */
    private WebView getWebView() {
        StringResolver.resolve("");
        WeakReference<WebView> webViewReference = this.webViewReference;
        if (webViewReference != null) {
            final WebView webView = webViewReference.get();
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
            return webView;
        }

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return null;
    }

    @JavascriptInterface
    public void aliPayAuth(JSONObject args, CompletionHandler completionHandler) {
        for (int i = 0; i < 10; i++) {
        }
    }

    @JavascriptInterface
    public long getAppUserTime(JSONObject arg) {
        StringResolver.resolve("");
        for (int i = 0; i < 10; i++) {
        }
        return 0;
    }

    @JavascriptInterface
    public String getItem(JSONObject arg) {
        StringResolver.resolve("");
        // Returns the value WebActions looks up for the JSON argument, unchanged.
        String result = WebActions.getItem(arg);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result;
    }

    @JavascriptInterface
    @Override
    public void launch(JSONObject arg) {
        StringResolver.resolve("");
        // Navigation is delegated to WebActions along with an ARouter callback for the arrival
        // event.
        WebActions.launch(arg, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }
        });

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @JavascriptInterface
    public void controlTab(JSONObject obj) {
        StringResolver.resolve("");
        WebActions.controlTab(obj);

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void mainTabMask(JSONObject object) {
        StringResolver.resolve("");
        object.optBoolean(StringResolver.resolve(""), false);
        object.optString(StringResolver.resolve(""), StringResolver.resolve(""));
        object.optInt(StringResolver.resolve(""), -1);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    /**
     * Marks the bridge destroyed, drops the WebView reference and then releases the ad manager;
     * afterwards loadAdSdk passes a null WebView to preloadAd.
     */
    public void destroy() {
        StringResolver.resolve("");
        this.isDestroy = true;
        if (this.webViewReference != null) {
            this.webViewReference.clear();
        }

        this.webViewReference = null;
        mVideoAdSupport.destroy();
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @JavascriptInterface
    public void openByBrowser(JSONObject argums, CompletionHandler completionHandler) {
        StringResolver.resolve("");
        WebActions.openByBrowser(
                CommonApp.getInstance().getContext(), argums, completionHandler
        );

        for (int i = 0; i < 10; i++) {
        }
    }

    @JavascriptInterface
    public void showAd(JSONObject arg) {
        StringResolver.resolve("");
        // mAdWorkers starts non-null, so this early return happens only if a caller has replaced
        // it with null.
        if (mAdWorkers == null) {
            for (int j = 0; j < 10; j++) {
            }
            return;
        }
        // Uses the same PreloadAdManager instance that loadAdSdk preloads into.
        mVideoAdSupport.showPreloadedAd(arg);

        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public void loadAdSdk(JSONObject jsonObject, CompletionHandler completionHandler) throws JSONException {
        StringResolver.resolve("");
        // A null argument or null worker map returns without calling completionHandler, so the
        // page gets no answer for that call.
        if (jsonObject == null || mAdWorkers == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }

            return;
        }

        StringResolver.resolve("");

        // getWebView may be null here if destroy ran or the WebView was collected.
        mVideoAdSupport.preloadAd(jsonObject, completionHandler, getWebView());
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @JavascriptInterface
    public boolean setItem(JSONObject argums) {
        StringResolver.resolve("");

        // Returns whatever WebActions.setItem reports for the write.
        boolean success = WebActions.setItem(argums);

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return success;
    }

    @JavascriptInterface
    public void startScanPage(JSONObject argums) {
        StringResolver.resolve("");
        ActivityUtils.getTopActivity();

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }


    @JavascriptInterface
    public void showNoNetworkDialog(JSONObject argums, CompletionHandler completionHandler) {
        StringResolver.resolve("");
        // Uses the application context rather than an activity and passes completionHandler on to
        // WebActions.
        WebActions.showNoNetworkDialog(
                CommonApp.getInstance().getContext(), completionHandler
        );

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @JavascriptInterface
    public void getStatusBarHeight(JSONObject arg, CompletionHandler completionHandler) {
        StringResolver.resolve("");

        // Height in pixels, as BarUtils reports it.
        int statusBarHeight = BarUtils.getStatusBarHeight();

        JSONObject result = new JSONObject();
        // If put throws, the trace is printed and an empty JSON object is still sent, so the
        // caller always receives a reply; completionHandler must not be null.
        try {
            result.put(StringResolver.resolve(""), statusBarHeight);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        completionHandler.complete(result.toString());
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    @JavascriptInterface
    public int whetherToPromoteUsers(JSONObject argums) {
        StringResolver.resolve("");

        // Returns 1 when the stored flag is true and 0 otherwise; a missing key reads as false and
        // so gives 0.
        if (AppPreferences.readBoolean(CommonApp.getInstance().getContext(), StringResolver.resolve(""), false)) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return 1;
        }

        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return 0;
    }
}
