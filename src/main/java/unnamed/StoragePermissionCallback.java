/*
 * Declares four callbacks for a permission request and its result.
 */
package unnamed;

public interface StoragePermissionCallback {
    void onRequest();
    void onPermissionResult(String permissions);
    boolean isGranted();
    void onDenied();
}
