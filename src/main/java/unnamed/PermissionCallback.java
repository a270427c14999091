package unnamed;

import java.util.List;

/** What a {@link PermissionRequest} reports as its permissions are sorted, asked for and answered. */
public interface PermissionCallback {
    void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList, List<String> foreverDeniedList);

    void onGranted(List<String> grantedList);

    void onDelayed(List<String> delayedList);

    void onRequest(List<String> requestList);
}
