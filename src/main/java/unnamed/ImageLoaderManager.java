/*
 * Process-wide holder that hands a configuration to Universal Image Loader's singleton.
 */
package unnamed;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The app's one image loader (Universal Image Loader). */
public class ImageLoaderManager {
    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    /**
     * Call this before loading images. The library ignores a second init until it has been
     * destroyed.
     */
    public void init(ImageLoaderConfiguration config) {
        ImageLoader.getInstance().init(config);
    }
}
