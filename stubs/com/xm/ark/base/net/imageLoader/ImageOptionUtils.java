// Stand-in for the ad SDK's image options utility (ad SDK, not served): Universal Image Loader's options
// that keep loaded images in memory and on disk.
package com.xm.ark.base.net.imageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class ImageOptionUtils {

    public static DisplayImageOptions getDefaultOption() {
        return new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
    }
}
