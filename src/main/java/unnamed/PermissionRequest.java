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

    public PermissionRequest setCallback(PermissionCallback callback2) {
        this.callback = callback2;
        return this;
    }

    public void request(FragmentActivity fragmentActivity) {
        String[] permissions = this.permissions;
        if (permissions != null && permissions.length > 0) {
            if (fragmentActivity == null) {
                Strings.resolve("");
                return;
            }
            String str = Strings.resolve("") + Thread.currentThread().getName();
            ThreadUtils.runOnUiThread(() -> startGuideActivity(fragmentActivity));
            return;
        }
        Strings.resolve("");
    }

    public PermissionRequest setMessage(String message2) {
        this.message = message2;
        return this;
    }

    public PermissionRequest setPermissions(String... permissions2) {
        this.permissions = permissions2;
        return this;
    }

    public PermissionRequest setDelayMillis(long delayMillis2) {
        this.delayMillis = delayMillis2;
        return this;
    }
}
