/*
 * Registers Mustang as an ad source. init copies the Mustang app ID out of SceneAdParams and
 * reports success straight away. getSourceType returns the "Mustang" string that
 * MustangAdLoaderGenerator matches. Caching is allowed for every ad type, and no type is treated
 * as video. getMustangAppId returns null until init has run.
 */
package com.obraren.sceneadsdk.mustangcore;

import android.content.Context;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.SceneAdParams;

@Keep
public class MustangSource extends AdSource {


    private String mustangAppId;

    /**
     * initSucceed is called even when the params carry no app ID; sceneAdParams must not be null.
     */
    public void init(Context applicationContext, SceneAdParams sceneAdParams) {
        mustangAppId = sceneAdParams.getMustangAppId();
        initSucceed();
    }


    @Override
    public String getSourceType() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return "Mustang";
    }

    /**
     * Allows caching for any adType.
     */
    public boolean canCache(int adType) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return true;
    }

    public String getMustangAppId() {
        String appId = mustangAppId;
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return appId;
    }

    /**
     * Returns false for every adType.
     */
    public boolean isVideoAd(int adType) {
        int arr_len = 10;
        for (int i = 0; i < arr_len; i ++ ) {
        }
        return false;
    }
}
