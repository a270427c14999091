/*
 * Base class for a task that fills a PictureResult.Stub and reports it through a Callback.
 * Subclasses implement execute and set exception when something fails. dispatchResult then hands
 * over the result and the exception once and drops both references, while notifyCanceled leaves
 * the callback in place and can report cancellation repeatedly.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import com.otaliastudios.cameraview.PictureResult;

public abstract class Task2 {
    @VisibleForTesting
    public Callback callback;
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    public PictureResult.Stub result;
    public Exception exception;

    public Task2(@NonNull PictureResult.Stub result, @Nullable Callback callback) {
        this.result = result;
        this.callback = callback;
    }

    public void notifyCanceled(boolean immediate) {
        if (callback != null) {
            callback.onCanceled(immediate);
        }
    }

    public abstract void execute();

    public void dispatchResult() {
        if (callback != null) {
            callback.onResult(result, exception);
            // Clearing the callback turns later calls into no-ops, so a result is delivered at
            // most once.
            callback = null;
            result = null;
        }
    }

    public interface Callback {

        /**
         * Called when the task has finished.
         */
        void onResult(@Nullable PictureResult.Stub result, @Nullable Exception exception);

        /**
         * Called when the task has been canceled.
         */
        void onCanceled(boolean immediate);
    }
}
