// Stand-in for the ad SDK's ad-position config (ad SDK, not served): the ad type of one position item.
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {
        private int adType;

        public int getAdType() {
            return adType;
        }
    }
}
