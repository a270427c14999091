// Stand-in for the ad SDK's JS bridge object (ad SDK, not served): its page-control calls go to the container,
// a download goes to the system's DownloadManager.
package com.xm.ark.adcore.web;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.xm.ark.base.common.IBaseWebViewContainer;

import org.json.JSONObject;

import java.util.UUID;

public class SceneSdkBaseWebInterface {
    private final Context context;
    private WebView webView;
    private IBaseWebViewContainer container;
    private final String uniqueFlag = UUID.randomUUID().toString();

    public SceneSdkBaseWebInterface(Context context, WebView webView, IBaseWebViewContainer container) {
        this.context = context;
        this.webView = webView;
        this.container = container;
    }

    public String getUniqueFlag() {
        return uniqueFlag;
    }

    @JavascriptInterface
    public void close(JSONObject args) {
        if (container != null) webView.post(container::close);
    }

    @JavascriptInterface
    public void reload(JSONObject args) {
        if (container != null) webView.post(container::reload);
    }

    public void downloadFile(String fileName, String url) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        manager.enqueue(request);
    }

    public void destroy() {
        webView = null;
        container = null;
    }
}
