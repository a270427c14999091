// Stand-in for the Pangle ad SDK's template ad (com.bytedance.sdk.openadsdk, not served): an empty view that
// calls its listener as a real one would: rendered; on show, shown and then (interstitial) dismissed.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.Map;

public class TTNativeExpressAd {
    private final View adView;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        adView = new FrameLayout(context);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    public View getExpressAdView() {
        return adView;
    }

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public void setCanInterruptVideoPlay(boolean canInterrupt) {
    }

    public void setDownloadListener(TTAppDownloadListener downloadListener) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        // Reports success at once with a 0 by 0 size, where the SDK reports the size it rendered.
        if (listener != null) listener.onRenderSuccess(adView, 0, 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        if (listener == null) return;
        listener.onAdShow(adView, 0);
        // Dismissal follows the show immediately; in the SDK it waits until the user closes the
        // ad.
        if (listener instanceof AdInteractionListener) ((AdInteractionListener) listener).onAdDismiss();
    }

    public void destroy() {
        listener = null;
    }
}
