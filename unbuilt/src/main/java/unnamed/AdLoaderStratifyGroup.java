/*
 * Keeps an ordered, doubly linked chain of ad loaders for one AdWorker and slot, and decides when
 * a loader may start and whether the group is finished. appendLoader, prependLoader and
 * setFirstLoader add loaders: they set the head and tail fields and also the loader's parent
 * group. removeLoader takes loaders out and forwards to the owning group when another group holds
 * the loader. Load failures are posted to the UI thread and passed to subclasses once per loader.
 * Status checks walk the chain from firstLoader. Subclasses supply showing, fallback, failure
 * handling and loader creation, while lookups, caching, picking and show requests go to the
 * worker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener2;
import com.xm.ark.adcore.core.bean.ErrorInfo;
import com.xm.ark.base.utils.thread.ThreadUtils;

public abstract class AdLoaderStratifyGroup {

    /**
     * Every lookup, cache, pick and show request in this class goes through this worker.
     */
    public final AdWorker worker;
    public final AdWorkerParams params;
    public final String workerId;
    public final String key;
    public final Context context;
    /**
     * dispatchShowFailed does nothing while this is null. clearListener nulls it here and in every
     * ancestor group.
     */
    @Nullable
    public IAdListener2 listener;
    public final int priority;

    public boolean enabled;
    /**
     * Scopes the worker's loader lookups and show requests for this group.
     */
    public String slotId;
    public String cacheKey;
    public String logTag;

    /**
     * Head and tail of the chain, linked through each loader's next and previous pointers. isEmpty
     * and every walk start from firstLoader.
     */
    public AdLoader firstLoader;
    public AdLoader lastLoader;
    /**
     * Set only when tryReplaceWithHigherEcpm fills an empty group from the shared pool.
     */
    public boolean hasSwitched;

    /**
     * setParentGroup only accepts a group of exactly this runtime class.
     */
    public AdLoaderStratifyGroup parentGroup;
    public long timestamp;

    public AdLoaderStratifyGroup(AdGroupConfig config) {
        worker = config.getAdWorker();
        slotId = config.getSlotId();
        priority = config.getPriority();
        key = config.getKey();
        workerId = worker.getWorkerId();
        listener = config.getListener();
        params = config.getParams();
        context = config.getContext();
        config.getTag();
        cacheKey = worker.getPositionId() + StringCodec.decode("");
    }

    /**
     * 全套广告源都请求过
     *
     * @return 是否全部都请求过广告
     */
    public boolean allLoadersProcessed() {
        // Stops at the first loader not yet marked processed. An empty chain counts as fully
        // processed.
        AdLoader current = firstLoader;
        while (current != null) {
            if (!current.isParentHasProcess()) {
                return false;
            }
            current = current.getNextLoader();
        }
        return true;
    }

    public abstract boolean canShow();

    public abstract void show(Activity activity, int adIndex);

    public abstract void fallback();

    public void postLoadFailed(AdLoader adLoader) {
        // ThreadUtils runs the failure handling on the UI thread, so the once-only check below
        // happens there and not on the caller's thread.
        ThreadUtils.runInUIThread(() -> notifyLoadFailed(adLoader), false);
    }

    private void notifyLoadFailed(AdLoader adLoader) {
        // hasCallBackADLoadORADFailed turns a repeat report for the same loader into a no-op. The
        // loader is marked processed before onLoadFailed runs, so allLoadersProcessed inside the
        // callback already counts it.
        if (!adLoader.hasCallBackADLoadORADFailed) {
            adLoader.markParentHasProcess();
            onLoadFailed(adLoader);
            adLoader.hasCallBackADLoadORADFailed = true;
        }
    }

    public void postLoadFailedAlt(AdLoader adLoader) {
        ThreadUtils.runInUIThread(() -> notifyLoadFailedRetry(adLoader), false);
    }

    private void notifyLoadFailedRetry(AdLoader adLoader) {
        // This shares its flag with notifyLoadFailed, so a loader reported through one path is
        // ignored by the other.
        if (!adLoader.hasCallBackADLoadORADFailed) {
            adLoader.markParentHasProcess();
            onLoadFailedRetry(adLoader);
            adLoader.hasCallBackADLoadORADFailed = true;
        }
    }

    /**
     * Called through postLoadFailedAlt, on the UI thread, with a loader already marked processed.
     */
    public abstract void onLoadFailedRetry(AdLoader adLoader);

    /**
     * Called through postLoadFailed, on the UI thread, with a loader already marked processed.
     */
    public abstract void onLoadFailed(AdLoader adLoader);

    public abstract AdLoader createLoader();

    public int getLoaderCount() {
        // Counts by following next links from the head. An empty chain gives 0.
        AdLoader current = firstLoader;
        int counter = 0;
        while (current != null) {
            current = current.getNextLoader();
            counter++;
        }
        return counter;
    }

    public void dispatchShowFailed(ErrorInfo errorInfo) {
        // Returns quietly when no listener was set or clearListener removed it.
        IAdListener2 currentListener = listener;
        if (currentListener == null) {
            return;
        }
        currentListener.onAdShowFailed(errorInfo);
    }

    public AdLoader findLoader(String adSourceId) {
        return worker.findLoader(adSourceId, slotId);
    }

    public boolean isEmpty() {
        return firstLoader == null;
    }

    /**
     * Unlinks the loader when it belongs to this group, or forwards to the group that owns it. A
     * loader with no owning group is left alone. With disconnectLoader set, the owning group
     * disconnects the loader even if it was not found in the chain.
     */
    public final void removeLoader(AdLoader adLoader, boolean disconnectLoader) {
        if (adLoader == null) {
            return;
        }
        AdLoaderStratifyGroup groupadLoader = adLoader.getParentAdLoaderStratifyGroup();
        if (groupadLoader == this) {
            AdLoader current = firstLoader;
            if (adLoader != current) {
                // A loader missing from the chain ends the walk at null, so nothing is unlinked.
                while (current != null && current != adLoader) {
                    current = current.getNextLoader();
                }
                if (current == firstLoader) {
                    current = null;
                }
            }
            if (current != null) {
                // For A<->B<->C: removing A moves the head to B, removing C makes B the tail with
                // no next, and removing B links A and C to each other.
                if (current == firstLoader) {
                    firstLoader = current.getNextLoader();
                } else if (current == lastLoader) {
                    lastLoader = current.getPreLoader();
                    current.getPreLoader().setNextLoader(null);
                } else {
                    current.getPreLoader().setNextLoader(current.getNextLoader());
                    current.getNextLoader().setPreLoader(current.getPreLoader());
                }
                // After this, the removed loader keeps no links into the chain.
                current.setPreLoader(null);
                current.setNextLoader(null);
            }
            if (disconnectLoader) {
                adLoader.disconnect();
            }
        } else if (groupadLoader != null) {
            groupadLoader.removeLoader(adLoader, disconnectLoader);
        }
    }

    public void detachLoader(AdLoader adLoader) {
        // Always disconnects the loader after taking it out.
        detach(adLoader, true);
    }

    public void detach(AdLoader adLoader, boolean select) {
        removeLoader(adLoader, select);
    }

    public void clearLoaders(boolean destroyLoader) {
        // Only the head is passed to destroy, and only firstLoader is reset. lastLoader keeps its
        // old value until appendLoader overwrites it, starting again from an empty head.
        AdLoader current = firstLoader;
        if (current == null) {
            return;
        }
        if (destroyLoader) {
            current.destroy();
        }
        firstLoader = null;
    }

    public void reportLoader(String adSourceId, AdLoader adLoader) {
        // Hands the loader to the worker's cache under the given source id.
        worker.cacheLoader(adSourceId, adLoader);
    }

    public void requestShow(AdLoader besto) {
        // The show request goes through the worker for this group's slotId.
        getWorker().requestShow(slotId);
    }

    public void appendLoader(AdLoader adLoader) {
        // With an empty head, the loader becomes the only entry. Otherwise it is linked after the
        // current tail. The index comes from indexOf walking the chain, so appending to a chain of
        // two loaders gives index 2.
        if (firstLoader == null) {
            firstLoader = adLoader;
        } else {
            lastLoader.setNextLoader(adLoader);
            adLoader.setPreLoader(lastLoader);
        }

        lastLoader = adLoader;
        adLoader.setParentAdLoaderStratifyGroup(this);
        adLoader.setCurrentIndex(indexOf(adLoader));
    }

    public void prependLoader(AdLoader adLoader) {
        if (adLoader == firstLoader) {
            return;
        }

        // Removes the loader from whichever group holds it, without disconnecting it, so it is
        // never linked twice.
        detach(adLoader, false);
        if (firstLoader != null) {
            firstLoader.setPreLoader(adLoader);
            adLoader.setNextLoader(firstLoader);
            // A head with no next was the only entry, so it becomes the tail once the new loader
            // sits in front of it.
            if (firstLoader.getNextLoader() == null) {
                lastLoader = firstLoader;
            }
        } else {
            adLoader.setPreLoader(null);
            adLoader.setNextLoader(null);
            lastLoader = adLoader;
        }
        firstLoader = adLoader;
        firstLoader.setParentAdLoaderStratifyGroup(this);
        // indexOf finds the loader at the head, so its index is 0.
        firstLoader.setCurrentIndex(indexOf(adLoader));
    }

    public boolean tryReplaceWithHigherEcpm(AdLoader adLoader) {
        // Returns false unless there is a worker with replacement enabled, and the pool under its
        // pool key holds a loader aimed at a different worker.
        if (worker == null || !worker.isReplaceEnabled()) {
            return false;
        }

        AdLoader cachedLoader = AdLoaderManager.getInstance().peekLoader(worker.getPoolKey());
        if (cachedLoader == null || cachedLoader.getTargetWorker() == worker) {
            return false;
        }

        String tag = logTag + StringCodec.decode("");
        // With no current loader, a loader polled from the pool becomes the sole entry, and
        // hasSwitched records the switch.
        if (adLoader == null) {
            //如果是当前源为空，重新加载
            AdLoader newLoader = AdLoaderManager.getInstance().pollLoader(worker.getPoolKey());
            if (newLoader == null) {
                return false;
            }
            tag = logTag + StringCodec.decode("");
            setFirstLoader(newLoader);
            hasSwitched = true;
            return true;
        }

        // Only a strictly lower eCPM triggers replacement: 5.0 against a pooled 8.0 is replaced,
        // while equal values keep the current loader. The comparison uses the peeked loader, but
        // the installed one comes from a separate pollLoader call.
        if (adLoader.getEcpm() < cachedLoader.getEcpm()) {
            tag = logTag + StringCodec.decode("");
            AdLoader newLoader = AdLoaderManager.getInstance().pollLoader(worker.getPoolKey());
            if (newLoader == null) {
                return false;
            }

            // The replaced loader is removed and disconnected, then cached in the worker under
            // workerId. Its target worker, if any, is told with the loader's session id before the
            // new loader goes in.
            detachLoader(adLoader);
            reportLoader(workerId, adLoader);
            if (adLoader.getTargetWorker() != null) {
                adLoader.getTargetWorker().onLoaderReplaced(adLoader.getSessionId(), adLoader);
            }

            setFirstLoader(newLoader);
            return true;
        }

        return false;
    }

    /**
     * Returns -1 only for an empty chain. A loader that is not in a non-empty chain yields the
     * chain length, for example 3 for three loaders.
     */
    public int indexOf(AdLoader adLoader) {
        if (firstLoader == null) {
            return -1;
        }

        int index = 0;
        AdLoader current = firstLoader;
        while (current != null && current != adLoader) {
            current = current.getNextLoader();
            index++;
        }
        return index;
    }

    public boolean allLoadersFailed() {
        // True only when every loader has a result and none succeeded. An empty chain also returns
        // true.
        AdLoader current = firstLoader;
        while (current != null) {
            if (!current.mHasLoadResult) {
                return false;
            }
            if (current.loadSucceed) {
                return false;
            }
            current = current.getNextLoader();
        }
        return true;
    }

    public AdLoader takeLoader(boolean showNextOrCurrent) {
        // Choosing between the next and the current loader is left to the worker.
        return worker.pickLoader(showNextOrCurrent);
    }

    /**
     * Makes the loader both head and tail. A loader owned by another group is first detached and
     * disconnected there, then head, tail and parent are set again for this group.
     */
    public void setFirstLoader(AdLoader adLoader) {
        firstLoader = adLoader;
        lastLoader = adLoader;

        if (adLoader.getParentAdLoaderStratifyGroup() != this) {
            detachLoader(adLoader);
            firstLoader = adLoader;
            lastLoader = adLoader;
            adLoader.setParentAdLoaderStratifyGroup(this);
        }
    }

    public AdWorker getWorker() {
        return worker;
    }

    /**
     * 排在前面且权重不高于当前源的广告源都已返回失败时，才可以加载当前源
     */
    public boolean canStartLoader(AdLoader adLoader) {
        // Each loader ahead of adLoader must have a result and must have failed, or the loader
        // cannot start. The walk also ends with true at the chain end, or once the next loader's
        // weight exceeds adLoader's. With weights A=1, B=5, C=3, C may start once A has failed,
        // even while B is pending. A head loader may always start. The chain must be non-empty
        // when adLoader is not null.
        AdLoader current = firstLoader;
        while (current != adLoader) {
            if (!current.mHasLoadResult) {
                return false;
            }

            if (current.loadSucceed) {
                return false;
            }

            current = current.getNextLoader();
            if (current == null) {
                break;
            }
            if (current.getWeightL() > adLoader.getWeightL()) {
                break;
            }
        }
        return true;
    }

    public String getKey() {
        return key;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setParentGroup(AdLoaderStratifyGroup parentGroup) {
        // The parent must be non-null, because getClass is called on it, and must have exactly
        // this runtime class; a subclass or superclass is rejected.
        if (parentGroup.getClass() != getClass()) {
            throw new IllegalArgumentException(StringCodec.decode(""));
        }
        this.parentGroup = parentGroup;
    }

    public AdLoaderStratifyGroup getParentGroup() {
        return parentGroup;
    }

    public void clearListener() {
        // Clears the listener of every ancestor as well, so no group up the chain keeps reporting
        // to it.
        listener = null;
        if (parentGroup != null) {
            parentGroup.clearListener();
        }
    }
}
