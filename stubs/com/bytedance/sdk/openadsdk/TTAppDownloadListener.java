// Stand-in for the Pangle ad SDK's app-download listener (com.bytedance.sdk.openadsdk, not served): the
// stand-in ads download nothing, so it is never called.
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
}
