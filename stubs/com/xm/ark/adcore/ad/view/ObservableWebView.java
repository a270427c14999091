// Stand-in for the ad SDK's web view (ad SDK, not served): a DSBridge web view that tells of its scrolling
// and takes the page's bridge objects.
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

public class ObservableWebView extends DWebView {
    private OnScrollChangedCallback onScrollChangedCallback;

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }

    public ObservableWebView(Context context) {
        super(context);
    }

    public ObservableWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedCallback(OnScrollChangedCallback callback) {
        this.onScrollChangedCallback = callback;
    }

    /** The SDK's own bridge object. */
    public void setJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }

    /** A further bridge object: its methods are found before the earlier ones'. */
    public void addJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScroll(l - oldl, t - oldt);
        }
    }
}
