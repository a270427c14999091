/*
 * Receives a finished LoadResult; the method is annotated for a worker thread.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

/**
 * 加载完成的回调
 */
public interface LoadListener {
  @WorkerThread
  void onLoaded(@NonNull LoadResult result);
}
