/*
 * Callback that receives a result code and a success flag.
 */
package unnamed;

public interface ResultCallback {
    /**
     * 回调
     */
    void onResult(int code,boolean success);
}
