package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache;

import java.io.File;

/** Image disk cache in the given folder whose files are dropped after a week. */
public class LimitedDiskCache extends LimitedAgeDiskCache {
    public static final long MAX_AGE_SECONDS = 7L * 24 * 60 * 60;

    public LimitedDiskCache(File cacheDir) {
        super(cacheDir, MAX_AGE_SECONDS);
    }
}
