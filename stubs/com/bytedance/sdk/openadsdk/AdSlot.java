// Stand-in for the Pangle ad SDK's ad request (com.bytedance.sdk.openadsdk, not served): the stand-in loader
// reads none of its settings.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    /**
     * Each setter here drops its argument, unlike the SDK's builder, which keeps it in the built
     * slot.
     */
    public static class Builder {
        public Builder setCodeId(String codeId) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setAdCount(int count) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) { return this; }
        public Builder setNativeAdType(int type) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder supportRenderControl() { return this; }
        public Builder withBid(String adm) { return this; }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
