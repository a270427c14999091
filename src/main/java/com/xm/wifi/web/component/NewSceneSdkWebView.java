/*
 * A RelativeLayout container that hosts a pull-to-refresh ObservableWebView together with loading,
 * error, banner, native-ad and reward views, and serves as the web container the JS bridge calls
 * back into. After inflation it registers on the event bus, wires the views and web clients, and
 * creates a main-thread handler plus a timeout task. Callers then set up the bridge with
 * initJsBridge and start a page through loadUrl or loadPage. loadPage resets the per-load flags,
 * shows the loading view and arms a 30-second timeout. The chrome client's progress callback and
 * the timeout task then choose between the web view and the error view, sharing the flags
 * progressDone, loadError, timedOut and pageLoaded, and release tears all of this down.
 */
package com.xm.wifi.web.component;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.lorvaria.base.dialog.CommonConfirmDialog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.adcore.ad.view.CommonErrorView;
import com.xm.ark.adcore.ad.view.CommonPageLoading;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.xm.ark.adcore.ad.view.CommonPullToRefreshWebView;
import com.xm.ark.adcore.ad.view.ObservableWebView;
import com.xm.ark.adcore.base.views.DayRewardExitTipDialog;
import com.xm.ark.adcore.base.views.DayRewardFloatView;
import com.xm.ark.adcore.utils.common.ViewUtils;
import com.xm.ark.adcore.web.SceneSdkBaseWebInterface;
import com.xm.ark.base.beans.AdModuleExcitationBean;
import com.xm.ark.base.common.EventBusUtil;
import com.xm.ark.base.common.IBaseWebViewContainer;
import com.xm.ark.base.common.ad.SceneAdPath;
import com.xm.ark.base.utils.device.Machine;
import com.xm.wifi.R;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.CustomWebLoadListener;
import unnamed.FileChooserChromeClient;
import unnamed.WebViewHelper;
import unnamed.KeyValue;
import unnamed.WebMessageEvent;
import unnamed.WebNotifyEvent;
import unnamed.UserIdChangeEvent;
import unnamed.AccountActions;
import unnamed.DeviceInfoUtils;
import unnamed.StringResolver;
import unnamed.AnalyticsTracker;
import unnamed.ResultCallback2;

/**
 * 说明：通用 webview 容器
 */
public class NewSceneSdkWebView extends RelativeLayout
        implements IBaseWebViewContainer, FileChooserChromeClient.FileChooserCallback {
    /**
     * Looked up lazily on the first getNativeAdGroup call and cached after that.
     */
    public ViewGroup nativeAdGroup;
    public ViewGroup bannerContainer;
    public ObservableWebView webView;
    public CommonPullToRefreshWebView refreshLayout;
    public CommonPageLoading loadingView;
    public CommonErrorView errorView;
    public SceneSdkBaseWebInterface jsInterface;
    /**
     * URL that loadPage loads and reports to analytics; loadUrl sets it.
     */
    public String firstUrl;
    public WebLoadListener loadListener;
    /**
     * Set once progress reaches 100 for the current load, so the completion branch runs only once;
     * onPageStarted, loadPage and intercepted navigation clear it.
     */
    public boolean progressDone = false;
    public RefreshProxyListener refreshProxyListener;
    /**
     * When true, handleBackPressed passes the back press to page script and reports it as
     * consumed.
     */
    public boolean backPressEnabled;
    /**
     * Gates the page-script calls made from onHostResume and onHostPause.
     */
    public boolean resumeOnPause = true;
    /**
     * When false, a UserIdChangeEvent with what 1 does not reload the page.
     */
    public boolean reloadOnLogin;
    public CustomWebLoadListener customLoadListener;
    /**
     * Read once at construction and passed to WebViewHelper.initSettings in initWebView, so
     * changing it later has no effect on the settings.
     */
    public boolean cacheEnabled = AccountActions.isCacheEnabled();
    public final String simpleName = getClass().getSimpleName();
    /**
     * Set by main-frame errors, by the timeout, or by progress updates while the network is down;
     * at progress 100 it decides between the error view and the content.
     */
    public boolean loadError = false;
    /**
     * Set by timeoutTask so that a progress-100 callback arriving after the timeout is skipped
     * once instead of replacing the error view.
     */
    public boolean timedOut = false;
    public Handler mainHandler;
    public Runnable timeoutTask;
    /**
     * Whether loadPage adds device and user info to the post JSON and headers.
     */
    public boolean includeDeviceInfo = true;
    /**
     * True loads through WebViewHelper.loadUrlWithParams with the post JSON; loadUrl sets it to
     * false, which switches loadPage to header-based loading.
     */
    public boolean useBridgeLoad = true;
    /**
     * JSON object text whose keys are merged into the post JSON; if it doesn't parse, the
     * exception is caught and loadPage loads nothing.
     */
    public String extraParams;
    public FileChooserChromeClient.FileChooserCallback fileChooserCallback;


    /**
     * Guards the single progress-timing event per load sent from onProgressChanged.
     */
    public boolean progressReported = false;
    /**
     * Guards the single success-or-failure event per load sent by reportLoadStats.
     */
    public boolean statsReported = false;
    /**
     * Start time in milliseconds; both analytics events report the elapsed time since this value.
     */
    public long loadStartTime;
    public DayRewardFloatView rewardFloatView;
    /**
     * True only after progress reached 100 without a load error.
     */
    public boolean pageLoaded;
    public SceneAdPath adPath = null;
    /**
     * Toggled by WebNotifyEvent; while false, WebMessageEvents are not forwarded to the page.
     */
    public boolean messageEnabled = true;
    /**
     * Kept here so that initWebView can attach it and so that the setter can re-attach it to the
     * current web view.
     */
    public ObservableWebView.OnScrollChangedCallback scrollCallback;

    public NewSceneSdkWebView(Context context) {
        super(context);
    }

    public NewSceneSdkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        // Registration, view lookup and handler setup all happen here because the child views only
        // exist once inflation is finished.
        super.onFinishInflate();
        EventBusUtil.register(this);
        findViews();
        init();
    }

    /**
     * Both the handler and the task must exist, or loadPage skips arming the timeout.
     */
    public final void init() {
        initHandler();
        initTimeoutTask();
    }

    /**
     * The refresh layout must be found before initWebView, because the web view is its refreshable
     * child; pull-to-refresh starts out disabled.
     */
    public void findViews() {
        errorView = findViewById(R.id.no_data_view);
        errorView.setRefrshBtClickListner(this::onRetryClick);
        loadingView = findViewById(R.id.page_loading);

        refreshLayout = findViewById(R.id.share_order_webView);
        refreshLayout.setPullToRefreshOverScrollEnabled(false);
        enablePullToRefresh(false);
        bannerContainer = findViewById(R.id.fl_ad_container);
        initWebView();
    }

    @SensorsDataInstrumented
    private void onRetryClick(View v) {
        // The error view's retry button starts a full reload.
        loadPage();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Installs the chrome client, which drives completion and progress; the web view client, which
     * handles errors, navigation and stats; the download listener; and the pull-to-refresh
     * handler.
     */
    public void initWebView() {
        webView = (ObservableWebView) refreshLayout.getRefreshableView();
        webView.setOverScrollMode(ObservableWebView.OVER_SCROLL_NEVER);
        WebViewHelper.initSettings(getContext(), webView, cacheEnabled);
        webView.setWebChromeClient(new FileChooserChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress 40 with no network sets loadError; the later 100 then shows the error
                // view and clears the flag.
                if (!NewSceneSdkWebView.this.progressDone && newProgress >= 100) {
                    if (NewSceneSdkWebView.this.loadListener != null) {
                        NewSceneSdkWebView.this.loadListener.onLoaded();
                    }
                    onRefreshComplete();
                    // The timeout has already shown the error view; this consumes the flag and
                    // returns without setting progressDone, so a later 100 is handled again. The
                    // progress forwarding below is also skipped for this call.
                    if (timedOut) {
                        timedOut = false;
                        return;
                    }

                    NewSceneSdkWebView.this.progressDone = true;
                    if (!loadError) {
                        pageLoaded = true;
                        hideLoadingPage();
                        hideErrorView();
                        showWebView();
                        showRefreshLayout();
                    } else {
                        showErrorView();
                        hideLoadingPage();
                        hideWebView();
                        hideRefreshLayout();
                        // Cleared once the error view is shown, so the flag starts clean for the
                        // next load.
                        loadError = false;
                    }
                    // The page completed, so the pending timeout must not fire and flip the views
                    // to the error view.
                    if (mainHandler != null && timeoutTask != null) {
                        mainHandler.removeCallbacks(timeoutTask);
                    }

                    if (customLoadListener != null) {
                        customLoadListener.onComplete();
                    }
                    if (!progressReported) {
                        // Reports the elapsed time and the current URL once per load, keyed by
                        // resolved names.
                        Map<String, Object> additional = new HashMap<>();
                        additional.put(StringResolver.resolve(""), System.currentTimeMillis()
                                - loadStartTime);
                        additional.put(StringResolver.resolve(""), view.getUrl());
                        AnalyticsTracker.getInstance(getContext()).trackEvent(StringResolver.resolve(""), additional);
                        progressReported = true;
                    }
                } else if (!Machine.isNetworkOK(getContext())) {
                    loadError = true;
                }
                // Every progress value except the timed-out return above reaches the custom
                // listener.
                if (customLoadListener != null) {
                    customLoadListener.onProgressChanged(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (NewSceneSdkWebView.this.customLoadListener != null) {
                    NewSceneSdkWebView.this.customLoadListener.onReceivedTitle(title);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the first stats report per load counts, so a finish after an error keeps
                // the failure result.
                reportLoadStats(view, true);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A fresh page start clears the outcome flags that the chrome client checks at
                // progress 100.
                loadError = false;
                pageLoaded = false;
                progressDone = false;
                StringResolver.resolve("");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On M and later, the request-based overload below decides; on older versions
                // every error here is treated as a main-frame failure.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    loadError = true;
                    StringResolver.resolve("");
                }
                reportLoadStats(view, false);
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request,
                                        WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Sub-resource errors do not switch to the error view, but if they come first they
                // still report the load as failed.
                if (request.isForMainFrame()) {
                    loadError = true;
                    StringResolver.resolve("");
                }
                reportLoadStats(view, false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load and the page is not shown.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // URLs the helper handles itself stop here and are not loaded.
                if (WebViewHelper.interceptUrl(getContext(), url)) {
                    return true;
                }
                pageLoaded = false;
                loadError = false;
                Map<String, String> headerMaps = new HashMap<>();
                // Loads the new URL itself with a header carrying the current page URL, then
                // resets the per-load flags and timer; unlike loadPage, no timeout is armed and
                // the loading view is not shown.
                headerMaps.put(StringResolver.resolve(""), view.getUrl());
                view.loadUrl(url, headerMaps);
                SensorsDataAutoTrackHelper.loadUrl2(view, url, headerMaps);
                progressReported = false;
                statsReported = false;
                progressDone = false;
                loadStartTime = System.currentTimeMillis();
                if (customLoadListener != null) {
                    customLoadListener.onUrlLoading(url);
                }
                // Returning true stops WebView from also loading the URL itself, since it was
                // already loaded above.
                return true;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype, long contentLength) {
                // Asks for confirmation before downloading, showing the host and, when one can be
                // found, the file name.
                CommonConfirmDialog dialog = new CommonConfirmDialog(getActivity());
                String fileName = "";
                if (url != null) {
                    // Takes the first non-empty URL segment that contains the resolved marker and
                    // cuts it just after the end of that marker.
                    String[] fileNames = url.split(StringResolver.resolve(""));
                    for (String item : fileNames) {
                        if (!TextUtils.isEmpty(item) && item.contains(StringResolver.resolve(""))) {
                            fileName = item
                                    .substring(0, item.indexOf(StringResolver.resolve("")) + StringResolver.resolve("").length());
                            break;
                        }
                    }
                }
				/*
				获取URL中的文件名失败时尝试从ContentDisposition中取文件名
				 */
                if (TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(contentDisposition)) {
                    // Fallback: takes the text starting 9 characters after the marker's index in
                    // the Content-Disposition header.
                    int index = contentDisposition.indexOf(StringResolver.resolve(""));
                    if (index >= 0) {
                        fileName = contentDisposition.substring(index + 9);
                    }
                }

                try {
                    // Decoding failure leaves the raw name in place.
                    fileName = URLDecoder.decode(fileName, StringResolver.resolve(""));
                } catch (Exception e) {
                }
                // A null URL gives an empty host in the subtitle.
                String domainName = url != null ? Uri.parse(url).getHost() : "";
                dialog.setTitleText(StringResolver.resolve(""));
                dialog.setSubtitle(String.format(StringResolver.resolve(""),
                        domainName, !TextUtils.isEmpty(fileName)
                                ? StringResolver.resolve("") + fileName + StringResolver.resolve("") : ""));
                dialog.setButtonAText(StringResolver.resolve(""));
                dialog.setButtonBText(StringResolver.resolve(""));

                final String finalName = fileName;
                dialog.setOnDialogButtonClickListener(new CommonConfirmDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onButtonB() {
                        try {
                            // Download goes through the JS bridge; if it throws, including when no
                            // bridge is set, the dialog still closes.
                            jsInterface.downloadFile(finalName, url);
                        } catch (Exception e) {
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onButtonA() {
                        // The other button only closes the dialog.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

        });
        // The callback is normally still null here; setOnScrollChangedCallback attaches it later.
        webView.setOnScrollChangedCallback(scrollCallback);
        refreshLayout.setOnRefreshListener(new ResultCallback2() {
            @Override
            public void onResult(@NonNull RefreshLayout layout) {
                if (NewSceneSdkWebView.this.webView != null) {
                    // A pull gesture goes to refreshWebView, which picks between a full reload and
                    // a page-script refresh.
                    refreshWebView();
                }
            }
        });
    }

    /**
     * Does nothing before the web view exists; a null container makes this view the bridge's
     * container. loadPage does not load anything until a bridge is set.
     */
    public void initJsBridge(IBaseWebViewContainer interactionContainer) {
        if (webView == null) {
            return;
        }
        if (interactionContainer == null) {
            jsInterface = new SceneSdkBaseWebInterface(getContext(), webView, this);
        } else{
            jsInterface = new SceneSdkBaseWebInterface(getContext(), webView, interactionContainer);
        }
        webView.setJavascriptInterface(jsInterface);
    }

    public void setAdPath(SceneAdPath path) {
        this.adPath = path;
    }

    public final void reportLoadStats(WebView view, boolean success) {
        // The first call per load wins. For example, an error followed by onPageFinished reports
        // only the failure, with the elapsed time and URL.
        if (!statsReported) {
            statsReported = true;
            Map<String, Object> additional = new HashMap<>();
            additional.put(StringResolver.resolve(""), System.currentTimeMillis() - loadStartTime);
            additional.put(StringResolver.resolve(""), view.getUrl());
            additional.put(StringResolver.resolve(""), success);
            AnalyticsTracker.getInstance(getContext()).trackEvent(StringResolver.resolve(""), additional);
        }
    }

    public void addJsInterface(Object interfaceObj) {
        // Needs the web view, so call it only after inflation and before release.
        webView.addJavascriptInterface(interfaceObj);
    }

    @Override
    public void pullToRefresh() {
        if (refreshLayout != null) {
            // Starts the refresh programmatically, which then goes through the same refresh
            // listener as a pull gesture.
            refreshLayout.setRefreshing();
        }
    }

    public void refreshWebView() {
        if (webView != null) {
            // After a failure a full reload is needed; otherwise the page is asked through script
            // to refresh its own content.
            if (loadError) {
                loadPage();
            } else {
                WebViewHelper.callJs(webView, StringResolver.resolve(""));
            }
        }
    }

    public void setOnRefreshProxyListener(RefreshProxyListener listener) {
        this.refreshProxyListener = listener;
    }

    @Override
    public void reload() {
        // Reloads firstUrl with the current settings.
        loadPage();
    }

    @Override
    public void onShowFileChooser(ValueCallback<Uri[]> valueCallback) {
        // With no callback set, the chooser request is dropped and the ValueCallback is never
        // invoked.
        if (fileChooserCallback != null) {
            fileChooserCallback.onShowFileChooser(valueCallback);
        }
    }


    @Override
    public void openFileChooser(ValueCallback<Uri> valueCallback, String fileType) {

        // Same forwarding as above for the older single-URI chooser path.
        if (fileChooserCallback != null) {
            fileChooserCallback.openFileChooser(valueCallback, fileType);
        }
    }

    @Override
    public void onRefreshComplete() {
        // Stops the refresh indicator and notifies the proxy listener; called on each loadPage and
        // at load completion.
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
        }
        if (refreshProxyListener != null) {
            refreshProxyListener.onComplete();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(final UserIdChangeEvent actionEvent) {
        if (actionEvent != null && webView != null) {
            // Only what 1 reloads, and only when reloadOnLogin is enabled.
            if (actionEvent.getWhat() == 1) {
                if (!reloadOnLogin) {
                    return;
                }
                loadPage();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(final WebMessageEvent event) {
        if (!messageEnabled || event == null || webView == null) {
            return;
        }
        // Forwards the event's key and value to a page-script call built by the helper.
        if (event.getWhat() == 0) {
            KeyValue data = event.getData();
            String message = StringResolver.resolve("") + data.getValue();
            WebViewHelper.callJs(webView, WebViewHelper.buildJsCall(StringResolver.resolve(""), data.getKey(), data.getValue()));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebNotifyEvent(final WebNotifyEvent event) {
        if (event != null && webView != null) {
            // Compares the bridge's unique flag with the event data. For example, flag "A" with
            // data "B" disables messages until a notify with "A" arrives; with no bridge or null
            // data, messages are enabled.
            if (event.getWhat() == 0) {
                String uniqueFlag = "";
                if (jsInterface != null && event.getData() != null) {
                    uniqueFlag = jsInterface.getUniqueFlag();
                    messageEnabled = uniqueFlag.equals(event.getData());
                } else {
                    messageEnabled = true;
                }
                String message = StringResolver.resolve("") + uniqueFlag
                        + StringResolver.resolve("") + messageEnabled;
            }
        }
    }


    public boolean handleBackPressed() {
        // The host should treat a true result as consumed and not finish on its own.
        if (backPressEnabled) {
            WebViewHelper.callJs(webView, StringResolver.resolve(""));
        }
        return backPressEnabled;
    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {
        this.reloadOnLogin = enable;
    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {
        this.resumeOnPause = enable;
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        // Requires findViews to have run; before that the call is ignored.
        if (refreshLayout != null) {
            refreshLayout.setPullToRefreshEnabled(enable);
        }
    }

    public void setLoadListener(WebLoadListener listener) {
        this.loadListener = listener;
    }

    public interface WebLoadListener {
        void onLoaded();
    }

    public void setCusWebLoadListener(CustomWebLoadListener customLoadListener) {
        this.customLoadListener = customLoadListener;
    }

    public final void initHandler() {
        // Bound to the main looper, so the timeout task runs on the UI thread and can touch views.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public JSONObject getPostData() {
        // Always null in this container.
        return null;
    }

    /**
     * Shows the error view when the page has not finished loading in time.
     */
    public void initTimeoutTask() {
        this.timeoutTask = new Runnable() {
            @Override
            public void run() {
                // timedOut makes the next progress-100 callback be skipped; loadError makes a pull
                // refresh do a full reload.
                timedOut = true;
                loadError = true;
                if (refreshLayout != null) {
                    // Only the refresh indicator is stopped here; the proxy listener is not
                    // notified.
                    refreshLayout.onRefreshComplete();
                }
                hideWebView();
                hideLoadingPage();
                showErrorView();
            }
        };
    }


    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    @Override
    public void showRewardView(AdModuleExcitationBean bean) {
        // The ViewStub is inflated only once; later calls reuse the inflated view.
        if (rewardFloatView == null) {
            rewardFloatView = (DayRewardFloatView) ((ViewStub) findViewById(R.id.day_reward_container)).inflate();
        }
        rewardFloatView.setAuto(false);
        rewardFloatView.setData(bean);
    }

    @Override
    public void showExitRewardView(AdModuleExcitationBean bean) {
        // A null bean shows no dialog.
        if (bean != null) {
            DayRewardExitTipDialog dialog = new DayRewardExitTipDialog(getActivity());
            dialog.showDialog(bean);
        }
    }

    @Override
    public void updateTipStatus(int earnStatus) {

    }

    public void onHostResume() {
        if (jsInterface != null) {
            // Tells the helper the host resumed (state 0), with this bridge's unique flag.
            WebViewHelper.notifyHostState(0, jsInterface.getUniqueFlag());
        }
        if (resumeOnPause) {
            // Page script is told about the resume only when resumeOnPause is on.
            WebViewHelper.callJs(webView, StringResolver.resolve(""));
        }
    }

    public void onHostPause() {
        if (resumeOnPause) {
            // Same gate as in onHostResume, for the pause notification.
            WebViewHelper.callJs(webView, StringResolver.resolve(""));
        }
    }

    public void loadUrl(String url, boolean canReceiveParams) {
        // Switches this instance to header-based loading for this and all later loadPage calls.
        useBridgeLoad = false;
        firstUrl = url;
        includeDeviceInfo = canReceiveParams;
        loadPage();
    }

    /**
     * Resets the flags even when the web view or bridge is missing; in that case nothing loads,
     * but the URL event is still tracked.
     */
    public void loadPage() {
        progressReported = false;
        statsReported = false;
        progressDone = false;
        timedOut = false;
        loadStartTime = System.currentTimeMillis();

        if (webView != null && jsInterface != null) {
            loadError = false;
            showLoadingPage();
            onRefreshComplete();
            hideErrorView();
            hideWebView();

            // Removing before posting keeps at most one pending timeout when loads are repeated.
            if (mainHandler != null && timeoutTask != null) {
                mainHandler.removeCallbacks(timeoutTask);
                mainHandler.postDelayed(timeoutTask, 30000L);
            }
            try {
                JSONObject postJson = new JSONObject();
                Map<String, String> headerMaps = new HashMap<>();

                if (adPath != null) {
                    // Entrance and source go both into the post body and, serialized, into a
                    // request header.
                    JSONObject sourceJson = new JSONObject();
                    sourceJson.put(StringResolver.resolve(""), adPath.getActivityEntrance());
                    sourceJson.put(StringResolver.resolve(""), adPath.getActivitySource());
                    postJson.put(StringResolver.resolve(""), sourceJson);
                    headerMaps.put(StringResolver.resolve(""), sourceJson.toString());
                }
                if (includeDeviceInfo) {
                    // Device info and user info go into both the body and the headers.
                    JSONObject deviceInfo = DeviceInfoUtils.buildDeviceInfo(getContext());
                    postJson.put(StringResolver.resolve(""), deviceInfo);
                    headerMaps.put(StringResolver.resolve(""), deviceInfo.toString());
                    postJson.put(StringResolver.resolve(""), AccountActions.getUserInfo());
                    headerMaps.put(StringResolver.resolve(""), AccountActions.getUserInfo().toString());
                }
                if (extraParams != null && !TextUtils.isEmpty(extraParams)) {
                    JSONObject extraJson = new JSONObject(extraParams);
                    Iterator<String> extraKeys = extraJson.keys();
                    while (extraKeys.hasNext()) {
                        String key = extraKeys.next();
                        // put replaces existing keys, so an extra key with the same name overrides
                        // the value added above.
                        postJson.put(key, extraJson.get(key));
                    }
                }


                // The bridge path sends the post JSON; the direct path sends only the headers.
                if (useBridgeLoad) {
                    WebViewHelper.loadUrlWithParams(webView, firstUrl, postJson);
                } else {
                    String postData = postJson.toString();
                    // Headers are attached only when the serialized body is non-empty and differs
                    // from the resolved sentinel text; otherwise a plain load is used.
                    if (!TextUtils.isEmpty(postData) && !postData.equals(StringResolver.resolve(""))) {
                        webView.loadUrl(firstUrl, headerMaps);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl, headerMaps);
                    } else {
                        webView.loadUrl(firstUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, firstUrl);
                    }
                }

            } catch (Exception e) {
            }

        }

        // Tracked whenever a URL is set, whether or not a load was actually started above.
        if (firstUrl != null) {
            Map<String, Object> additional = new HashMap<>();
            additional.put(StringResolver.resolve(""), firstUrl);
            AnalyticsTracker.getInstance(getContext()).trackEvent(StringResolver.resolve(""), additional);
        }
    }

    public void resetJsBridge() {
        // Rebuilds the bridge with this view as its container.
        initJsBridge(null);
    }

    @Override
    public void setActionButtons(String actionButtons) {

    }

    @Override
    public void showLoadingPage() {
        ViewUtils.show(loadingView);
    }

    @Override
    public void hideLoadingPage() {
        ViewUtils.hide(loadingView);
    }

    public void hideErrorView() {
        ViewUtils.hide(errorView);
    }

    public void showErrorView() {
        ViewUtils.show(errorView);
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void hideLoadingDialog() {

    }

    /**
     * Used with hideWebView when a load fails, so the refresh gesture goes with the content.
     */
    public void hideRefreshLayout() {
        ViewUtils.hide(refreshLayout);
    }

    public void showRefreshLayout() {
        ViewUtils.show(refreshLayout);
    }

    public void hideWebView() {
        ViewUtils.hide(webView);
    }

    public void showWebView() {
        ViewUtils.show(webView);
    }

    public void setFileChooserCallBack(FileChooserChromeClient.FileChooserCallback fileChoosenCallback) {
        this.fileChooserCallback = fileChoosenCallback;
    }

    @Override
    public void enableOnBackPressed(boolean enable) {
        this.backPressEnabled = enable;
    }

    public interface RefreshProxyListener {
        public void onComplete();
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        // Looked up on the first call and cached.
        if (nativeAdGroup == null) {
            nativeAdGroup = findViewById(R.id.native_ad_group);
        }
        return nativeAdGroup;
    }

    public void setOnScrollChangedCallback(ObservableWebView.OnScrollChangedCallback scrollCallback) {
        // Stored so the callback survives, and applied right away if the web view already exists.
        this.scrollCallback = scrollCallback;
        if (webView != null) {
            webView.setOnScrollChangedCallback(scrollCallback);
        }
    }

    /**
     * Makes the instance unusable afterwards: with the bridge and handler gone, loadPage neither
     * loads a page nor arms a timeout.
     */
    public void release() {
        if (refreshLayout != null) {
            refreshLayout.onRefreshComplete();
            refreshLayout.clearAnimation();
            refreshLayout = null;
        }
        if (webView != null) {
            WebViewHelper.destroyWebView(webView);
            webView = null;
        }
        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }
        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }
        if (errorView != null) {
            errorView.setRefrshBtClickListner(null);
            errorView = null;
        }
        if (customLoadListener != null) {
            customLoadListener = null;
        }
        setLoadListener(null);
        setFileChooserCallBack(null);

        if (mainHandler != null) {
            // Drops every pending message, including a scheduled timeout.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }
        timeoutTask = null;
        // Balances the register call made in onFinishInflate.
        EventBusUtil.unregister(this);
    }

    @Override
    public void close() {
        // Finishes the hosting Activity; this does nothing when getActivity returns null.
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public Activity getActivity() {
        // Returns null when the context is not itself an Activity, such as a wrapped context.
        Context context = getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }
        return null;
    }

    public String getFirstUrl() {
        return firstUrl;
    }

    public WebView getWebView() {
        return webView;
    }
}
