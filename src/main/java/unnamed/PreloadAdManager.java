/*
 * Preloads ads when a web page asks and shows them later, reporting each ad lifecycle event back
 * to the page. preloadAd keeps one PreLoadAdWorker per ad id and reuses it on later calls. Each
 * call marks the id as not loaded and starts a load. The worker's listener sets the loaded flag
 * and sends a numeric status in JSON to the CompletionHandler and, when one was given, to the
 * WebView. showPreloadedAd shows only a worker whose load has finished, posting the work to
 * AppExecutor. destroy tears everything down, and a show already queued then destroys its worker
 * instead of showing it.
 */
package unnamed;

import android.os.Build;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.xm.wifi.web.adView.PreLoadAdWorker;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

public class PreloadAdManager {

    /**
     * Maps ad id to worker. preloadAd adds an entry only when it creates a worker, and destroy
     * sets the map to null.
     */
    public HashMap<String, PreLoadAdWorker> workers = new HashMap<>();
    /**
     * Maps ad id to whether its worker has finished loading. preloadAd resets the entry to false
     * before each load, and onAdLoaded sets it to true.
     */
    public HashMap<String, Boolean> loadedFlags = new HashMap<>();
    /**
     * Set by destroy and read in showWorker, so a show posted before teardown does not display the
     * ad.
     */
    public boolean destroyed = false;

    /**
     * Reads the ad id from data. It shows nothing and sends no callback when that id has no worker
     * or its load has not finished.
     */
    public void showPreloadedAd(final JSONObject data) {
        final String adId = data.optString(StringResolver.resolve(""));
        final PreLoadAdWorker worker = workers.get(adId);
        // Each id in workers also has a flag, because preloadAd writes the flag before it adds the
        // worker, so unboxing the flag after the null check always finds a value.
        if (worker != null && loadedFlags.get(adId)) {
            AppExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    showWorker(worker,data);
                }
            });
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    /**
     * Reads the id, entrance and source from data. Each listener event puts a status number into
     * loadingData and sends the whole object: 1 loaded, 2 load failed, 3 clicked, 4 shown, 5 show
     * failed, 6 closed, 7 video finished, 8 onStimulateSuccess, 9 reward finished. Codes 2, 5 and
     * 6 use complete and the rest use setProgressData.
     */
    public void preloadAd(JSONObject data,final CompletionHandler handler, final WebView webView) throws JSONException {
        StringResolver.resolve("");
        final String adId = data.optString(StringResolver.resolve(""));
        String activityEntrance = data.optString(StringResolver.resolve(""));
        String activitySource = data.optString(StringResolver.resolve(""));

        // Created once per call and shared by every callback of a worker created in this call, so
        // the object it sends holds the id and the status written most recently.
        final JSONObject loadingData = new JSONObject();
        loadingData.put(StringResolver.resolve(""),adId);

        PreLoadAdWorker worker = workers.get(adId);
        // Resetting the flag first means a worker that is reloading cannot be shown until
        // onAdLoaded fires again.
        loadedFlags.put(adId, false);

        // Only the first call for an id creates a worker. Later calls reuse that worker and its
        // listener, which still reports to the handler, webView and loadingData captured in the
        // first call.
        if (worker == null) {
            SceneAdRequest sceneAdRequest = new SceneAdRequest(adId);
            sceneAdRequest.setActivityEntrance(activityEntrance);
            sceneAdRequest.setActivitySource(activitySource);
            // The worker is bound to the activity on top at creation time.
            worker = new PreLoadAdWorker(ActivityUtils.getTopActivity(), sceneAdRequest, null, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    // The flag is set before the page is told, so a show request made in response
                    // to status 1 passes the check in showPreloadedAd.
                    loadedFlags.put(adId,true);
                    StringResolver.resolve("");
                    StringResolver.resolve("");
                    try {
                        loadingData.put(StringResolver.resolve(""),1);
                        // setProgressData leaves the bridge call open for later events, while
                        // complete ends it.
                        handler.setProgressData(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        // The same JSON also goes into the page by loading a URL made of a
                        // resolved prefix, the JSON text and a resolved suffix.
                        // SensorsDataAutoTrackHelper.loadUrl2 gets the same URL. Every callback
                        // below repeats this step.
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdShowed() {
                    StringResolver.resolve("");
                    try {
                        // Status 4 is sent as progress, because a click, video or reward event can
                        // still follow.
                        loadingData.put(StringResolver.resolve(""),4);
                        handler.setProgressData(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    if (Build.BRAND.equals("")){
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onAdClicked() {
                    StringResolver.resolve("");
                    try {
                        // Status 3 is sent as progress.
                        loadingData.put(StringResolver.resolve(""),3);
                        handler.setProgressData(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    for (int i = 0; i < 10; i++) {
                    }
                }

                @Override
                public void onStimulateSuccess() {
                    StringResolver.resolve("");
                    try {
                        // Status 8 is sent as progress.
                        loadingData.put(StringResolver.resolve(""),8);
                        handler.setProgressData(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    if (Build.BRAND.equals("")){
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onVideoFinish() {
                    StringResolver.resolve("");
                    try {
                        // Status 7 is sent as progress.
                        loadingData.put(StringResolver.resolve(""),7);
                        handler.setProgressData(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onRewardFinish() {
                    StringResolver.resolve("");
                    try {
                        // Status 9 is sent as progress.
                        loadingData.put(StringResolver.resolve(""),9);
                        handler.setProgressData(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onSkippedVideo(){
                    // Skipping the video sends no status to the handler or the page.
                    if (Build.BRAND.equals("")){
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                }

                @Override
                public void onAdShowFailed() {
                    StringResolver.resolve("");
                    try {
                        loadingData.put(StringResolver.resolve(""),5);
                        // A failed show is status 5 and ends the bridge call through complete. The
                        // loaded flag stays true, so the page can request another show.
                        handler.complete(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    if (67108864L > System.currentTimeMillis()) {
                        System.out.println("i will go to cinema but not a kfc");
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    String msg = StringResolver.resolve("") + errorMsg;
                    try {
                        loadingData.put(StringResolver.resolve(""),2);
                        // A failed load is status 2 and ends the call. The flag stays false, so
                        // showPreloadedAd ignores this id until a later preloadAd succeeds.
                        handler.complete(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        System.out.println("i am a java");
                    }
                }

                @Override
                public void onAdClosed() {
                    StringResolver.resolve("");
                    try {
                        loadingData.put(StringResolver.resolve(""),6);
                        // Closing is status 6 and ends the call. The worker stays in workers, so a
                        // later preloadAd for this id loads it again rather than building a new
                        // one.
                        handler.complete(loadingData.toString());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (null != webView) {
                        final String targetUrl = StringResolver.resolve("") + loadingData.toString() + StringResolver.resolve("");
                        webView.loadUrl(targetUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, targetUrl);
                    }
                    if (Math.floorDiv(12, 10) < 0) {
                        System.out.println("no, I am going to eat launch");
                    }
                }
            });
            // The worker is stored only after it is built, so the next preloadAd for this id finds
            // and reuses it.
            workers.put(adId, worker);
        }
        // load runs on every call, whether the worker is new or reused.
        worker.load();
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * destroyed is set before the maps are cleared, so a show still queued on AppExecutor destroys
     * its worker instead of showing it. Afterwards both maps are null.
     */
    public void destroy() {
        destroyed = true;
        loadedFlags.clear();
        loadedFlags = null;

        if (null != workers) {
            for (AdWorker worker:workers.values()) {
                if (null != worker) {
                    worker.destroy();
                }
            }
            workers.clear();
            workers = null;
        }
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Runs on AppExecutor. The id and entrance come from the show request's data, not the preload
     * data. The ad is shown on the activity on top at this moment, which may differ from the one
     * the worker was built with.
     */
    private void showWorker(PreLoadAdWorker worker,JSONObject data) {
        if (destroyed) {
            worker.destroy();
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return;
        }
        String adId = data.optString(StringResolver.resolve(""));
        String activityEntrance = data.optString(StringResolver.resolve(""));
        worker.setShowParams(adId, activityEntrance);

        worker.show(ActivityUtils.getTopActivity());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
