package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageTarget<R> extends LifecycleListener2 {

    void getSize(@NonNull SizeReadyCallback cb);

    void removeSizeCallback(@NonNull SizeReadyCallback cb);

    void onLoadStarted(@Nullable Drawable placeholder);

    void onLoadFailed(@Nullable Drawable errorDrawable);

    void onResourceReady(@NonNull R resource, @Nullable ImageTransition<? super R> transition);

    void onLoadCleared(@Nullable Drawable placeholder);

    @Nullable
    ImageRequest getRequest();

    void setRequest(@Nullable ImageRequest request);
}
