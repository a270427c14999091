/*
 * Supplies device identifiers to the iQiyi ad SDK by overriding its QyCustomMade callbacks. The
 * Android ID and IMEI come from the host's device utilities, and the OAID comes from the scene
 * SDK's MDID info. The two permission callbacks answer false for the IMEI and the Android ID, even
 * though the matching getters still return values.
 */
package com.obraren.sceneadsdk.iqiyisdk;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.mcto.sspsdk.QyCustomMade;
import com.xm.ark.adcore.core.MdidInfo;
import com.xm.ark.adcore.core.SceneAdSdk;
import com.xm.ark.base.net.NetSeverUtils;
import com.xm.ark.base.utils.device.Machine;

/**
 * Supplies device identifiers to the iQiyi ad SDK.
 */
public final class QiyiDeviceInfo extends QyCustomMade {
    /**
     * Holds the application context, not the one passed in, so an Activity handed to the
     * constructor is not kept alive by this object.
     */
    public final Context appContext;

    public QiyiDeviceInfo(@NonNull Context appContext) {
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public String getDevAndroidId() {
        String aid = NetSeverUtils.getAndroidId(appContext);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return aid;
    }

    @Override
    public String getDevImei() {
        String imei = Machine.getIMEI(appContext);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return imei;
    }

    /**
     * Prefers the OAID held by SceneAdSdk's MdidInfo and asks the parent's default only when no
     * MdidInfo exists; a present MdidInfo whose OAID is null still yields null, with no fallback.
     */
    @Override
    public String getOaid() {
        String oaid = null;

        MdidInfo mdidInfo = SceneAdSdk.getMdidInfo();
        if (mdidInfo != null) {
            oaid = mdidInfo.getOaid();
        } else {
            oaid = super.getOaid();
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return oaid;
    }

    /**
     * Answers false whatever getDevImei would return.
     */
    @Override
    public boolean isCanUsePhoneIMEI() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return false;
    }

    /**
     * Answers false whatever getDevAndroidId would return.
     */
    @Override
    public boolean isCanUsePhoneAndroidId() {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }
}
