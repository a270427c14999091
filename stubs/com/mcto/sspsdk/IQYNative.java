// Stand-in for the iQIYI ad SDK's ad loader interfaces (com.mcto.sspsdk, not served): the banner listener.
package com.mcto.sspsdk;

public interface IQYNative {

    interface BannerAdListener {
        void onBannerAdLoad(IQyBanner banner);

        void onError(int code);
    }
}
