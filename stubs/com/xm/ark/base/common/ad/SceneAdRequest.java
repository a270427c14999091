// Stand-in for the ad SDK's ad request (ad SDK, not served): carries the ad position and its entrance/source.
package com.xm.ark.base.common.ad;

public class SceneAdRequest {
    private final String adProductId;
    private String activityEntrance;
    private String activitySource;

    public SceneAdRequest(String adProductId) {
        this.adProductId = adProductId;
    }

    public String getAdProductId() {
        return adProductId;
    }

    public void setActivityEntrance(String activityEntrance) {
        this.activityEntrance = activityEntrance;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }
}
