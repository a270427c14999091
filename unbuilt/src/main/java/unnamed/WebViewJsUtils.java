/*
 * Runs a page-defined JavaScript function in a WebView and forwards its string result to a
 * Handler. The message carries the WebView in obj and the result under the key web_info.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebViewJsUtils {

    public static void getWebInfo(final WebView webView, final Handler handler) {
        // evaluateJavascript is available from API 19; on older versions the method only logs and
        // sends no message.
        if (Build.VERSION.SDK_INT >= 19) {
            webView.evaluateJavascript("javascript:TEAWebviewInfo();", new ValueCallback<String>() {
                public void onReceiveValue(String value) {
                    if (handler != null) {
                        // An empty or null result is logged but still sent, so the handler must
                        // cope with an empty web_info.
                        if (TextUtils.isEmpty(value)) {
                            LogHelper.log("WebViewJsUtil getWebInfo:null!", null);
                        }
                        Message obtainMessage = handler.obtainMessage();
                        obtainMessage.obj = webView;
                        obtainMessage.getData().putString("web_info", value);
                        handler.sendMessage(obtainMessage);
                    }
                }
            });
        } else {
            LogHelper.log("WebViewJsUtil Doesn't support evaluateJavascript, can't get return value ", null);
        }
    }

}
