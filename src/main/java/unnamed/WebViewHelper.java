package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/** The web pages' settings, JS calls and loading. */
public class WebViewHelper {

    public static void initSettings(Context context, WebView webView, boolean cacheEnabled) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(cacheEnabled ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_NO_CACHE);
    }

    /** Opens links that are no web page (tel:, mailto:, app schemes) outside; true when handled so. */
    public static boolean interceptUrl(Context context, String url) {
        if (url == null || url.startsWith("http:") || url.startsWith("https:") || url.startsWith("file:")) {
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception ignored) {
            // nothing can open it
        }
        return true;
    }

    public static void callJs(WebView webView, String script) {
        if (webView == null || script == null || script.isEmpty()) return;
        webView.evaluateJavascript(script, null);
    }

    /** A call of the page's function with two text arguments. */
    public static String buildJsCall(String function, String key, String value) {
        return function + "(" + JSONObject.quote(key) + "," + JSONObject.quote(value) + ")";
    }

    /** Tells the pages whether their host is in front (0) or not, by the bridge's flag. */
    public static void notifyHostState(int state, String uniqueFlag) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new WebNotifyEvent(state, uniqueFlag));
    }

    public static void loadUrlWithParams(WebView webView, String url, JSONObject params) {
        webView.postUrl(url, params.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static void destroyWebView(WebView webView) {
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }
}
