// Stand-in for the ad SDK's pixel utility (ad SDK, not served): dp and px by the screen's real density.
package com.xm.ark.adcore.utils.graphics;

import android.content.res.Resources;

public class PxUtils {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(float px) {
        return (int) (px / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
