/*
 * Picks one Universal Image Loader memory cache at construction and forwards every MemoryCache
 * call to it unchanged.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

import java.util.Collection;

/**
 * Image memory cache: with lru, an LRU cache of an eighth of the app's memory class; without, weak
 * references only.
 */
public class MemoryCacheProvider implements MemoryCache {
    private final MemoryCache cache;

    public MemoryCacheProvider(boolean lru, Context context) {
        if (lru) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // With no ActivityManager it assumes 16 MB, so the cache gets 2 MB.
            int memoryClassMb = am == null ? 16 : am.getMemoryClass();
            // The LRU limit is in bytes. For example, a 256 MB memory class gives 256 × 1024 ×
            // 1024 / 8 = 33,554,432 bytes, or 32 MB.
            cache = new LruMemoryCache(memoryClassMb * 1024 * 1024 / 8);
        } else {
            // Weak references let the garbage collector reclaim any bitmap no longer used
            // elsewhere, so nothing is kept under memory pressure.
            cache = new WeakMemoryCache();
        }
    }

    public MemoryCache getCache() {
        return cache;
    }

    @Override public boolean put(String key, Bitmap value) { return cache.put(key, value); }
    @Override public Bitmap get(String key) { return cache.get(key); }
    @Override public Bitmap remove(String key) { return cache.remove(key); }
    @Override public Collection<String> keys() { return cache.keys(); }
    @Override public void clear() { cache.clear(); }
}
