// Stand-in for the iQIYI ad SDK's banner ad (com.mcto.sspsdk, not served): the banner's view.
package com.mcto.sspsdk;

import android.view.View;

public interface IQyBanner {
    View getBannerView();
}
