package unnamed;

import android.webkit.WebView;

/** Runs a script in a web page. */
public class WebJsExecutor {

    public static void execute(WebView webView, String script) {
        WebViewHelper.callJs(webView, script);
    }
}
