/*
 * Lazily created shared requester that asks for permission groups through PermissionHelper and,
 * before an action, gates it with per-day request limits and a confirm dialog. The outcome of
 * checkAndRequest reaches the caller only through a PermissionCallback. The callback gets
 * onSkipped when no check is needed, or onDenied when a limit applies or the user declines. It
 * gets onGranted when the user accepts. The single alertDialog field is shared across calls so
 * that only one confirm dialog shows at a time.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.lorvaria.base.CommonApp;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.xm.ark.base.utils.toast.ToastUtils;
import com.xm.wifi.permission.PermissionHelper;

import java.util.List;

public class PermissionRequester2 {

    /**
     * Last dialog built by checkAndRequest, kept so a new call can see whether one is still on
     * screen.
     */
    public AlertDialog alertDialog;

    public static PermissionRequester2 instance;

    /**
     * The first call creates the instance and later calls return that same object.
     */
    public static PermissionRequester2 getInstance() {
        if (instance == null) {
            instance = new PermissionRequester2();
        }
        return instance;
    }

    /**
     * Nothing is requested when the necessary group is blocked. If both other groups can be asked,
     * each non-empty one is requested, important first. Otherwise only the first askable non-empty
     * group is requested. Example: important blocked and normal ["X"] gives one request for ["X"];
     * important ["A"] askable and normal blocked gives one request for ["A"].
     */
    public void requestPermissionGroups(@NonNull List<String> necessaryList, @NonNull List<String> importantList,
                                        @NonNull List<String> normalList) {
        if (PermissionHelper.isRequestBlocked(necessaryList)) return;
        boolean canRequestImport = !(PermissionHelper.isRequestBlocked(importantList));
        boolean canRequestNormal = !(PermissionHelper.isRequestBlocked(normalList));

        if (canRequestImport && canRequestNormal) {
            if (importantList.size() > 0) {
                PermissionHelper.requestPermissions(importantList);
            }
            if (normalList.size() > 0) {
                PermissionHelper.requestPermissions(normalList);
            }
        } else {
            // a group is blocked: ask for the one that can still be asked
            if (canRequestImport && importantList.size() > 0) {
                PermissionHelper.requestPermissions(importantList);
            } else if (canRequestNormal && normalList.size() > 0) {
                PermissionHelper.requestPermissions(normalList);
            }
        }
    }

    /**
     * Wraps the given permission names in a new PermissionRequest without checking or requesting
     * them.
     */
    public PermissionRequest buildRequest(String... permissions) {
        PermissionRequest permissionRequest = new PermissionRequest();
        permissionRequest.setPermissions(permissions);
        return permissionRequest;
    }

    /**
     * userHasRequestLimitDay is passed unchanged to both limit checks. Each early return reports
     * onDenied once and shows a toast, so the dialog never appears once a limit is hit.
     */
    public void checkAndRequest(PermissionCallback permissionCallback, long userHasRequestLimitDay, String... permission) {
        if (CommonApp.getInstance().needsPermissionCheck() &&
                !PermissionHelper.hasRequiredPermissions()) {
            if (PermissionHelper.isTipRequestLimited(PermissionHelper.PermissionTips.LOCATION, userHasRequestLimitDay)) {
                permissionCallback.onDenied();
                ToastUtils.showSingleToast(CommonApp.getInstance().getContext(),
                        StringResolver.resolve(""));
                return;
            }

            // The loop stops at the first limited permission, so onDenied fires once even if
            // several are limited.
            for (String p : permission) {
                if (PermissionHelper.isPermissionRequestLimited(p, userHasRequestLimitDay)) {
                    permissionCallback.onDenied();
                    ToastUtils.showSingleToast(CommonApp.getInstance().getContext(),
                            StringResolver.resolve(""));
                    return;
                }
            }

            Activity topActivity = ActivityUtils.getTopActivity();

            // A dialog already on screen makes this call return without invoking any callback
            // method.
            if (alertDialog != null && alertDialog.isShowing()) return;

            // Being non-cancelable, the dialog can only close through a button. Accepting calls
            // onGranted without requesting any permission here. Declining first records the denial
            // with markRequestDenied and then reports onDenied.
            alertDialog = new AlertDialog.Builder(topActivity)
                    .setCancelable(false)
                    .setMessage(StringResolver.resolve(""))
                    .setPositiveButton(StringResolver.resolve(""),
                            (dialog, which) -> {
                                permissionCallback.onGranted();
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                    .setNegativeButton(StringResolver.resolve(""),
                            (dialog, which) -> {
                                PermissionHelper.markRequestDenied();
                                permissionCallback.onDenied();
                                dialog.dismiss();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            })
                    .create();
            alertDialog.show();
        } else {
            permissionCallback.onSkipped();
        }
    }

    public interface PermissionCallback {
        void onGranted();

        void onDenied();

        void onSkipped();
    }
}
