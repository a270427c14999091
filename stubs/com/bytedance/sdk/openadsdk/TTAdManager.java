// Stand-in for the Pangle ad SDK's ad manager (com.bytedance.sdk.openadsdk, not served): makes the stand-in
// ad loader; it has no bidding token to give.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return null;
    }
}
