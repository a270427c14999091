/*
 * Builds ad loaders for the Mustang ad source when the ad core asks its loader generator. The
 * source type is matched against "Mustang" ignoring case, and construction is handed to
 * MustangLoaderFactory. Every outcome is logged under a tag built from the key. Null comes back
 * both for other source types and when the factory produces no loader. @Keep keeps the class and
 * its name through code shrinking.
 */
package com.obraren.sceneadsdk.mustangcore;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Keep;

import com.xm.ark.adcore.ad.data.PositionConfigBean;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.ad.loader.IAdComponentLoaderGenerator;
import com.xm.ark.adcore.ad.source.AdSource;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.utils.log.LogUtils;

import unnamed.MustangLoaderFactory;

@Keep
public class MustangAdLoaderGenerator implements IAdComponentLoaderGenerator {
    public AdLoader createLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener listener, AdWorkerParams adWorkerParams, String key) {
        // A null adSource becomes an empty type, which fails the Mustang check below, so the
        // method returns null instead of throwing.
        String sourceType = adSource != null ? adSource.getSourceType() : "";
        // -1 stands for a missing position config and is used only in log text.
        int adType = positionConfigItem != null ? positionConfigItem.getAdType() : -1;
        // With key "abc" the tag is "xmscenesdk_abc", so log lines can be grouped per call site.
        String TAG = "xmscenesdk_" + key;
        LogUtils.logi(TAG, "start create mustang Loader source :" + sourceType + ", adType : " + adType);
        // The match ignores case, so "mustang" and "MUSTANG" both reach the factory.
        if (sourceType.equalsIgnoreCase("Mustang")) {
            // The factory's result is returned as is; a null is only logged as an unsupported ad
            // type, and the caller must handle it.
            AdLoader adLoader = MustangLoaderFactory.create(context, adSource, positionConfigItem, listener, adWorkerParams, key);
            if (adLoader != null) {
                LogUtils.logi(TAG, "mustang loader create success :" + adLoader.getClass().getSimpleName());
            } else {
                LogUtils.logw(TAG, "mustang loader create failed, adType :" + adType + " is not support in this version");
            }
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return adLoader;
        } else {
            // Source types other than Mustang fall through to the null return at the end.
            LogUtils.loge(TAG,"sourceType : " + sourceType + " is not mustang, return");
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return null;
    }
}
