package com.xm.wifi.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;

/** Asks for a group of runtime permissions on the given (or the top) activity when they are not granted yet. */
public class PermissionHelper {
    public static final int REQUEST_CODE = 0x4C4F;

    public enum PermissionGroup {
        LOCATION(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);

        public final String[] permissions;

        PermissionGroup(String... permissions) {
            this.permissions = permissions;
        }
    }

    public static void requestLocationPermission(Activity activity, PermissionGroup group) {
        Activity host = activity != null ? activity : ActivityUtils.getTopActivity();
        if (host == null) return;
        for (String permission : group.permissions) {
            if (ContextCompat.checkSelfPermission(host, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(host, group.permissions, REQUEST_CODE);
                return;
            }
        }
    }
}
