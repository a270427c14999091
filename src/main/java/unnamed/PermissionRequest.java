/*
 * Builder-style holder for a permission request. Each setter stores its value and returns this for
 * chaining. request launches the guide activity on the UI thread when permissions are present and
 * an activity is given, handing it this whole object with its callback, message and delay.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ThreadUtils;
import com.xm.wifi.permission.PermissionGuideOverrideActivity;

public class PermissionRequest {
    public PermissionCallback callback;
    public long delayMillis;
    public String message;
    public String[] permissions;

    private void startGuideActivity(FragmentActivity activity) {
        PermissionGuideOverrideActivity.requestPermissionsWithGuide(activity, this);
    }

    public PermissionRequest setCallback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request(FragmentActivity fragmentActivity) {
        String[] permissions = this.permissions;
        // Both an empty or unset permission list and a null activity return without launching
        // anything.
        if (permissions != null && permissions.length > 0) {
            if (fragmentActivity == null) {
                Strings.resolve("");
                return;
            }
            String str = Strings.resolve("") + Thread.currentThread().getName();
            // runOnUiThread lets request be called from any thread, because the activity launch
            // runs on the UI thread.
            ThreadUtils.runOnUiThread(() -> startGuideActivity(fragmentActivity));
            return;
        }
        Strings.resolve("");
    }

    public PermissionRequest setMessage(String message) {
        this.message = message;
        return this;
    }

    public PermissionRequest setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest setDelayMillis(long delayMillis) {
        this.delayMillis = delayMillis;
        return this;
    }
}
