// Stand-in for the Pangle ad SDK's native ad (com.bytedance.sdk.openadsdk, not served): an ad with no content.
package com.bytedance.sdk.openadsdk;

import java.util.Collections;
import java.util.Map;

public class TTNativeAd {

    public Map<String, Object> getMediaExtraInfo() {
        return Collections.emptyMap();
    }

    public void destroy() {
    }
}
