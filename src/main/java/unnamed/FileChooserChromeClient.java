/*
 * Hands a web page's file-chooser requests to a supplied callback, both from the current hook and
 * from the older openFileChooser hook, which passes a callback that takes a single Uri.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** A chrome client that hands the page's file-chooser requests to a callback. */
public class FileChooserChromeClient extends WebChromeClient {
    private final FileChooserCallback callback;

    public interface FileChooserCallback {
        void onShowFileChooser(ValueCallback<Uri[]> valueCallback);

        void openFileChooser(ValueCallback<Uri> valueCallback, String fileType);
    }

    public FileChooserChromeClient(FileChooserCallback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        // Returning false when there is no callback lets the web view cancel the request itself.
        if (callback == null) return false;
        callback.onShowFileChooser(filePathCallback);
        // Returning true obliges the callback's owner to answer filePathCallback later, with null
        // if the user picks nothing.
        return true;
    }

    /** Called by older web views. */
    public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
        if (callback != null) callback.openFileChooser(valueCallback, acceptType);
    }
}
