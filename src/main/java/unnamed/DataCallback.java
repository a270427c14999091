/*
 * Reports a load outcome: loaded, with result and error info, or failed with its result.
 */
package unnamed;

public interface DataCallback {

    void onDataLoaded(Callback<?> callback,
                      LoadResult result,
                      ErrorInfo<?> errorInfo);

    void onDataFailed(Callback<?> callback,
                      LoadResult result);
}
