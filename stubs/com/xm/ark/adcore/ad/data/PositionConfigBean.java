// Stand-in for the ad SDK's ad-position config (ad SDK, not served): the ad type, style and network position id
// of one position item (none set: no config arrives).
package com.xm.ark.adcore.ad.data;

public class PositionConfigBean {

    public static class PositionConfigItem {
        private int adType;
        private int adStyle;
        private String adPositionId;

        public int getAdType() {
            return adType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public String getAdPositionId() {
            return adPositionId;
        }
    }
}
