/*
 * Binds a Glide load to an Android view. The current request is stored in the view's tag under a
 * fixed id, and size requests are resolved through a SizeDeterminer. When Glide asks for a size,
 * the determiner answers at once if the layout-param or measured dimensions, minus padding, are
 * valid. Otherwise it queues the callback and registers a pre-draw listener that rechecks before
 * each draw until a valid size appears. Starting a load registers the attach-state listener if one
 * is set. Clearing a load drops pending size callbacks and, unless isClearedOnDetach is set,
 * unregisters that listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.bumptech.glide.R;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.util.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Deprecated
public abstract class CustomViewTarget <T extends View, Z> extends BaseTarget<Z> {
    /**
     * Tag key for storing the request on the view; keyed tags are kept apart from the view's plain
     * setTag(Object) value.
     */
    public static int tagId = R.id.glide_custom_view_target_tag;
    public final T view;
    public final CustomViewTarget.SizeDeterminer sizeDeterminer;
    /**
     * When true, onLoadCleared leaves the attach-state listener registered on the view.
     */
    public boolean isClearedOnDetach;
    /**
     * Nothing in this class assigns it; while it is null, adding and removing the attach-state
     * listener both do nothing.
     */
    @Nullable
    public View.OnAttachStateChangeListener attachStateListener;
    /**
     * Records whether attachStateListener is currently registered, so repeated add or remove calls
     * register or unregister it at most once.
     */
    public boolean isAttached;

    public CustomViewTarget(@NonNull T view) {
        Preconditions.checkNotNull(view);
        this.view = view;
        this.sizeDeterminer = new CustomViewTarget.SizeDeterminer(view);
    }

    @Nullable
    @Override
    public Request getRequest() {
        // An absent tag yields null, while a tag of any type other than Request under this key is
        // rejected with IllegalArgumentException.
        Object tag = this.getTag();
        Request request;
        if (tag != null) {
            if (!(tag instanceof Request)) {
                throw new IllegalArgumentException("You must not call setTag() on a view Glide is targeting");
            }

            request = (Request)tag;
        } else {
            request = null;
        }

        return request;
    }

    @CallSuper
    @Override
    public void removeCallback(@NonNull SizeReadyCallback res) {
        this.sizeDeterminer.removeCallback(res);
    }

    @CallSuper
    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // Registration happens once a load starts; addAttachStateListener skips it when the
        // listener is unset or already registered.
        this.addAttachStateListener();
    }

    @CallSuper
    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
        super.onLoadCleared(placeholder);
        // Drops queued size callbacks and the pre-draw listener, so a cleared load receives no
        // later onSizeReady.
        this.sizeDeterminer.clearCallbacks();
        if (!this.isClearedOnDetach) {
            this.removeAttachStateListener();
        }

    }

    @Override
    public void setRequest(@Nullable Request request) {
        // The request lives only in the view tag, which is where getRequest reads it back.
        this.setTag(request);
    }

    @CallSuper
    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {
        // The determiner either answers synchronously or queues the callback until a valid size
        // appears.
        this.sizeDeterminer.addCallback(cb);
    }

    @Nullable
    public final Object getTag() {
        return this.view.getTag(tagId);
    }

    public final void setTag(@Nullable Object tag) {
        this.view.setTag(tagId, tag);
    }

    public final void removeAttachStateListener() {
        View.OnAttachStateChangeListener listener = this.attachStateListener;
        if (listener != null && this.isAttached) {
            this.view.removeOnAttachStateChangeListener(listener);
            this.isAttached = false;
        }
    }

    public final void addAttachStateListener() {
        View.OnAttachStateChangeListener listener = this.attachStateListener;
        if (listener != null && !this.isAttached) {
            this.view.addOnAttachStateChangeListener(listener);
            this.isAttached = true;
        }
    }

    public String toString() {
        return "Target for: " + this.view;
    }

    /**
     * Computes the size the view will draw into. Layout params take priority over the measured
     * size, and padding is subtracted from both. Queued callbacks receive the size once both
     * dimensions are valid.
     */
    @VisibleForTesting
    public static final class SizeDeterminer {
        /**
         * Computed on first need and then reused by every determiner, so the display is queried
         * only while this is null.
         */
        @Nullable
        @VisibleForTesting
        public static Integer maxDisplayLength;
        public final View view;
        public final List<SizeReadyCallback> callbacks = new ArrayList<>();
        /**
         * Nothing here sets it; when true, a pending layout makes getTargetDimen return 0 instead
         * of using a possibly stale measured size.
         */
        public boolean waitForLayout;
        @Nullable
        public PreDrawListener preDrawListener;

        public SizeDeterminer(@NonNull View view) {
            this.view = view;
        }

        public static int getMaxDisplayLength(@NonNull Context context) {
            if (maxDisplayLength == null) {
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Preconditions.checkNotNull(windowManager);

                Display display = windowManager.getDefaultDisplay();
                Point displayDimensions = new Point();
                display.getSize(displayDimensions);
                // Takes the longer side so the value fits either orientation; a 1080x2400 display
                // gives 2400.
                maxDisplayLength = Math.max(displayDimensions.x, displayDimensions.y);
            }

            return maxDisplayLength;
        }

        public final int getTargetHeight() {
            int verticalPadding = this.view.getPaddingTop() + this.view.getPaddingBottom();
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            int layoutParamSize = layoutParams != null ? layoutParams.height : 0;
            return this.getTargetDimen(this.view.getHeight(), layoutParamSize, verticalPadding);
        }

        /**
         * Called before each draw; it notifies and clears only when both dimensions are valid,
         * otherwise it keeps waiting for the next draw.
         */
        public void checkCurrentDimens() {
            if (!this.callbacks.isEmpty()) {
                int currentWidth = this.getTargetWidth();
                int currentHeight = this.getTargetHeight();
                if (this.areDimensionsValid(currentWidth, currentHeight)) {
                    this.notifyCbs(currentWidth, currentHeight);
                    // Clearing after notifying also removes the pre-draw listener, so each queued
                    // callback fires once.
                    this.clearCallbacks();
                }

            }
        }

        public final void notifyCbs(int width, int height) {
            // Iterates over a copy because a callback may add or remove callbacks, which would
            // otherwise change the list mid-iteration and make the ArrayList iterator throw
            // ConcurrentModificationException.
            Iterator<SizeReadyCallback> iterator = (new ArrayList<>(this.callbacks)).iterator();

            while (iterator.hasNext()) {
                SizeReadyCallback cb = iterator.next();
                cb.onSizeReady(width, height);
            }

        }

        public void clearCallbacks() {
            ViewTreeObserver observer = this.view.getViewTreeObserver();
            // A ViewTreeObserver that is no longer alive throws IllegalStateException on removal,
            // so removal is attempted only on a live one.
            if (observer.isAlive()) {
                observer.removeOnPreDrawListener(this.preDrawListener);
            }

            this.preDrawListener = null;
            this.callbacks.clear();
        }

        public void addCallback(@NonNull SizeReadyCallback cb) {
            int currentWidth = this.getTargetWidth();
            int currentHeight = this.getTargetHeight();
            // When layout already gives a valid size, the callback is answered synchronously and
            // never queued.
            if (this.areDimensionsValid(currentWidth, currentHeight)) {
                cb.onSizeReady(currentWidth, currentHeight);
            } else {
                // Duplicates are ignored, so one callback is notified once per size.
                if (!this.callbacks.contains(cb)) {
                    this.callbacks.add(cb);
                }

                // Only one pre-draw listener is registered, however many callbacks are waiting.
                if (this.preDrawListener == null) {
                    ViewTreeObserver observer = this.view.getViewTreeObserver();
                    this.preDrawListener = new PreDrawListener(this);
                    observer.addOnPreDrawListener(this.preDrawListener);
                }

            }
        }

        public void removeCallback(@NonNull SizeReadyCallback cb) {
            // Leaves the pre-draw listener registered even if the list becomes empty;
            // checkCurrentDimens then does nothing until clearCallbacks runs.
            this.callbacks.remove(cb);
        }

        public final boolean areDimensionsValid(int width, int height) {
            return isSizeValid(width) && isSizeValid(height);
        }

        public final int getTargetWidth() {
            int horizontalPadding = this.view.getPaddingLeft() + this.view.getPaddingRight();
            ViewGroup.LayoutParams layoutParams = this.view.getLayoutParams();
            int layoutParamSize = layoutParams != null ? layoutParams.width : 0;
            return this.getTargetDimen(this.view.getWidth(), layoutParamSize, horizontalPadding);
        }

        /**
         * Example: a layout param of 200 with padding 8+8 returns 184. MATCH_PARENT (-1) and
         * WRAP_CONTENT (-2) give a non-positive adjusted value, so the measured size is used next,
         * and a 300-wide view with the same padding returns 284.
         */
        public final int getTargetDimen(int viewSize, int paramSize, int paddingSize) {
            int adjustedParamSize = paramSize - paddingSize;
            if (adjustedParamSize > 0) {
                return adjustedParamSize;
            } else if (this.waitForLayout && this.view.isLayoutRequested()) {
                return 0;
            } else {
                int adjustedViewSize = viewSize - paddingSize;
                if (adjustedViewSize > 0) {
                    return adjustedViewSize;
                } else if (!this.view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // wrap_content without a laid-out size: fall back to the largest screen dimension
                    if (Log.isLoggable("ViewTarget", Log.INFO)) {
                    }

                    // This branch is reached only when no layout is pending; with a layout
                    // pending, the final branch returns 0 and the callback waits.
                    return getMaxDisplayLength(this.view.getContext());
                } else {
                    // 0 is invalid, so waiting callbacks stay queued.
                    return 0;
                }
            }
        }

        public final boolean isSizeValid(int size) {
            // Any positive size is valid, and Integer.MIN_VALUE is accepted too; zero and other
            // negative values are not.
            return size > 0 || size == -2147483648;
        }

        /**
         * Holds the determiner weakly, so a registered listener does not by itself keep the
         * determiner, its view or its callbacks reachable.
         */
        public static final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
            public final WeakReference<CustomViewTarget.SizeDeterminer> sizeDeterminerRef;

            public PreDrawListener(@NonNull CustomViewTarget.SizeDeterminer sizeDeterminer) {
                this.sizeDeterminerRef = new WeakReference<>(sizeDeterminer);
            }

            @Override
            public boolean onPreDraw() {
                if (Log.isLoggable("ViewTarget", Log.VERBOSE)) {
                    String attachStateListener = "OnGlobalLayoutListener called attachStateListener=" + this;
                }

                CustomViewTarget.SizeDeterminer sizeDeterminer = this.sizeDeterminerRef.get();
                if (sizeDeterminer != null) {
                    sizeDeterminer.checkCurrentDimens();
                }

                // Returning true lets the current draw proceed; the listener only observes the
                // size.
                return true;
            }
        }
    }
}
