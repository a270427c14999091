/*
 * Declares a load target, generic in the delivered resource type R, using Glide's size callback,
 * request and transition types; because it extends LifecycleListener, each implementation also
 * receives lifecycle callbacks alongside the load callbacks.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public interface ImageTarget<R> extends LifecycleListener {

    /**
     * The size is reported back through the callback, and a callback given here can later be
     * withdrawn with removeSizeCallback.
     */
    void getSize(@NonNull SizeReadyCallback cb);

    void removeSizeCallback(@NonNull SizeReadyCallback cb);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource, @Nullable Transition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);

    @Nullable
    Request getRequest();

    void setRequest(@Nullable Request request);
}
