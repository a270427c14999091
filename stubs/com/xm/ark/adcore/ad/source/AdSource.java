// Stand-in for the ad SDK's ad network source (ad SDK, not served): names its network and records that it started.
package com.xm.ark.adcore.ad.source;

public abstract class AdSource {
    private boolean initSucceed;

    public abstract String getSourceType();

    public void initSucceed() {
        initSucceed = true;
    }

    public boolean isInitSucceed() {
        return initSucceed;
    }
}
