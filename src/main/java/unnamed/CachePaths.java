/*
 * Fixed at class load, so CommonApp must already hold its context then.
 */
package unnamed;

import com.lorvaria.base.CommonApp;

import java.io.File;

/** Folders under the app's cache. */
public class CachePaths {
    public static final String IMAGE_CACHE_DIR =
            new File(CommonApp.getInstance().getContext().getCacheDir(), "images").getAbsolutePath();
}
