// Stand-in for the ad SDK's ad worker parameters (ad SDK, not served): holds the banner container and the
// custom style render factory; nothing is rendered.
package com.xm.ark.adcore.core;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdWorkerParams {
    private ViewGroup bannerContainer;
    private CusStyleRenderFactory cusStyleRenderFactory;

    public interface CusStyleRenderFactory {
        View create(int style, Context context, ViewGroup parent, Object data);
    }

    public void setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
    }

    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    public void setCusStyleRenderFactory(CusStyleRenderFactory factory) {
        this.cusStyleRenderFactory = factory;
    }

    public CusStyleRenderFactory getCusStyleRenderFactory() {
        return cusStyleRenderFactory;
    }
}
