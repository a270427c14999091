// Stand-in for the ad SDK's ad network source (ad SDK, not served): names its network; being told it started does nothing.
package com.xm.ark.adcore.ad.source;

public abstract class AdSource {

    public abstract String getSourceType();

    public void initSucceed() {
    }
}
