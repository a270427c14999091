/*
 * Caches one ClassLoaderModule per class loader in a concurrent map of weak references, so the
 * modules can be collected. Lookup first tries a live cached entry. Otherwise it builds a module
 * and publishes it with putIfAbsent, retrying when it finds a stale entry left by another thread.
 */
package unnamed

import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.safeClassLoader

private val moduleCache: ConcurrentMap<ClassLoaderKey, WeakReference<ClassLoaderModule>> = ConcurrentHashMap()

fun Class<*>.getOrCreateModule(): ClassLoaderModule {
    val classLoader = safeClassLoader
    val key = ClassLoaderKey(classLoader)
    // Fast path: a live cached module is returned. If its referent was cleared, only that exact
    // stale reference is removed, so a newer entry put by another thread is left alone.
    moduleCache[key]?.run { get()?.let { return it } ?: moduleCache.remove(key, this) }
    val module = ClassLoaderModule.create(classLoader)
    try {
        while (true) {
            // putIfAbsent settles races. A null result means this module won. A live existing
            // module means another thread won, and that one is returned. A cleared reference is
            // removed and the loop tries again.
            val existing: WeakReference<ClassLoaderModule>? = moduleCache.putIfAbsent(key, WeakReference(module))
            if (existing == null) {
                return module
            }
            val cached = existing.get()
            if (cached != null) {
                return cached
            }
            moduleCache.remove(key, existing)
        }
    } finally {
        // The key must not keep the class loader alive
        key.setLoader(null)
    }
}
