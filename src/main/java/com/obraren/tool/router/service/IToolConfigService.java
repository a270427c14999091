package com.obraren.tool.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The app's build and device settings that the tool framework asks for through ARouter. */
public interface IToolConfigService extends IProvider {
    String getAppKey();

    String getChannelId();

    String getPrdId();

    String getProductName();

    String getRegion();

    String getUserAgent();

    String getProductCode();

    int getNetMode();

    String getOaid();

    String getCdid();

    boolean isDisableAndroidId();

    String getDeviceToken();

    String getSdkVersion();

    String getVersionName();

    int getBuildNumber();

    int getSdkVersionCode();

    int getVersionCode();
}
