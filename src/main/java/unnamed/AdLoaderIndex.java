/*
 * Declares lookups of ad loaders by ad source and scene ad id, loader registration, sorted loader
 * entries, and child indexes attached by tag.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.Set;
import java.util.SortedSet;

public interface AdLoaderIndex {
    AdLoader findLoader(String adSourceId, String sceneAdId);

    Set<LoaderEntry> getSortedLoaders(String sceneAdId);

    void addLoader(String sceneAdId, AdLoader adLoader);

    void addChild(String tag, AdLoaderIndex child);

    Collection<? extends SortedSet<LoaderEntry>> getAllSorted();
}
