package com.xm.wifi.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.format.DateUtils;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.lorvaria.base.CommonApp;
import com.permissionx.guolindev.PermissionX;

import java.util.Arrays;
import java.util.List;

/**
 * The app's permission request policy: when each permission (and each permission tip) was last asked for
 * or refused is kept on the device, so a request can wait out a quiet period; a permission asked for
 * before, still refused and no longer explainable is permanently denied.
 */
public final class PermissionHelper {

    private static final String PREFS = "permission_requests";
    private static final long DAY = DateUtils.DAY_IN_MILLIS;
    private static final List<String> SETTINGS_PERMISSIONS = Arrays.asList(
            Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.WRITE_SETTINGS);
    private static final List<String> SPECIAL_PERMISSIONS = Arrays.asList(
            Manifest.permission.MANAGE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES,
            Manifest.permission.PACKAGE_USAGE_STATS);

    /** The permission tips the app shows before it asks. */
    public enum PermissionTips {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        final List<String> permissions;

        PermissionTips(String... permissions) {
            this.permissions = Arrays.asList(permissions);
        }
    }

    /** The permission groups a web page may ask for when it opens. */
    public enum PermissionGroup {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        final List<String> permissions;

        PermissionGroup(String... permissions) {
            this.permissions = Arrays.asList(permissions);
        }
    }

    private PermissionHelper() {
    }

    /** Asks for the group (from the given screen, else the one on top) unless all of it is granted. */
    public static void requestLocationPermission(Activity activity, PermissionGroup group) {
        for (String permission : group.permissions) {
            if (!isGranted(permission)) {
                requestPermissions(activity != null ? activity : ActivityUtils.getTopActivity(), group.permissions);
                return;
            }
        }
    }

    private static SharedPreferences prefs() {
        return CommonApp.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static boolean within(String key, long period) {
        long last = prefs().getLong(key, 0L);
        return last > 0 && System.currentTimeMillis() - last < period;
    }

    private static boolean isGranted(String permission) {
        return PermissionX.isGranted(CommonApp.getInstance().getContext(), permission);
    }

    /** True when the permission was asked for less than {@code delayMillis} ago. */
    public static boolean isInDelayPeriod(String permission, long delayMillis) {
        return within(permission, delayMillis);
    }

    public static boolean isPermissionRequestLimited(String permission, long limitDays) {
        return within(permission, limitDays * DAY);
    }

    public static boolean isTipRequestLimited(PermissionTips tip, long limitDays) {
        return within(tip.name(), limitDays * DAY);
    }

    /** The user refused the location tip. */
    public static void markRequestDenied() {
        prefs().edit().putLong(PermissionTips.LOCATION.name(), System.currentTimeMillis()).apply();
    }

    public static boolean hasRequiredPermissions() {
        for (String permission : PermissionTips.LOCATION.permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isPermanentlyDenied(Activity activity, String permission) {
        return prefs().contains(permission) && !isGranted(permission)
                && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** True when some permission of the group can't be asked for any more. */
    public static boolean isRequestBlocked(List<String> permissions) {
        Activity top = ActivityUtils.getTopActivity();
        for (String permission : permissions) {
            if (top != null && isPermanentlyDenied(top, permission)) {
                return true;
            }
        }
        return false;
    }

    /** Asks for the group from the screen on top, remembering when each was asked for. */
    public static void requestPermissions(List<String> permissions) {
        requestPermissions(ActivityUtils.getTopActivity(), permissions);
    }

    private static void requestPermissions(Activity top, List<String> permissions) {
        if (!(top instanceof FragmentActivity) || permissions.isEmpty()) {
            return;
        }
        SharedPreferences.Editor editor = prefs().edit();
        for (String permission : permissions) {
            editor.putLong(permission, System.currentTimeMillis());
        }
        editor.apply();
        PermissionX.init((FragmentActivity) top).permissions(permissions).request((allGranted, granted, denied) -> { });
    }

    /** A runtime permission that the guide page explains over the system's dialog. */
    public static boolean needsGuide(List<String> permissions) {
        for (String permission : permissions) {
            if (!SETTINGS_PERMISSIONS.contains(permission) && !SPECIAL_PERMISSIONS.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    /** A permission granted on a system settings page. */
    public static boolean needsSettingsGuide(List<String> permissions) {
        for (String permission : permissions) {
            if (SETTINGS_PERMISSIONS.contains(permission)) {
                return true;
            }
        }
        return false;
    }

    /** A special access granted on its own system page (all files, installs, usage access). */
    public static boolean needsSpecialGuide(List<String> permissions) {
        for (String permission : permissions) {
            if (SPECIAL_PERMISSIONS.contains(permission)) {
                return true;
            }
        }
        return false;
    }
}
