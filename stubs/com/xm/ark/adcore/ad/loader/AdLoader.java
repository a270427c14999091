// Stand-in for the ad SDK's ad loader base (ad SDK, not served): keeps the listener; it loads and shows nothing.
package com.xm.ark.adcore.ad.loader;

import android.content.Context;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;

public class AdLoader {
    protected IAdListener adListener;
    protected int property;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.adListener = adListener;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }
}
