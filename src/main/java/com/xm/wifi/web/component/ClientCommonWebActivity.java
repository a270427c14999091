/*
 * A web view activity reached through an ARouter path. After the parent sets the page up, it reads
 * a WebPermissionType from the launch intent and asks for the location permission only when that
 * type is LOCATION.
 */
package com.xm.wifi.web.component;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xm.ark.adcore.web.CommonWebViewActivity;
import com.xm.wifi.permission.PermissionHelper;
import com.xm.wifi.web.data.WebPermissionType;

import unnamed.StringResolver;

@Route(path = "/wifi/CommonWebViewActivity")
public class ClientCommonWebActivity extends CommonWebViewActivity {

    /**
     * Intent extra key under which the launcher places the serialized WebPermissionType.
     */
    public static final String permissionTypeExtra = StringResolver.resolve("");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFields();
        checkLocationPermission();
    }

    public final void initFields() {
        
    }

    public final void checkLocationPermission() {
        Intent intent = getIntent();
        // A missing extra gives null, which fails the LOCATION check, so no request is made; any
        // other Serializable stored under this key would throw ClassCastException.
        WebPermissionType permissionType = (WebPermissionType) intent.getSerializableExtra(permissionTypeExtra);
        if (permissionType == WebPermissionType.LOCATION) {
            PermissionHelper.requestLocationPermission(null, PermissionHelper.PermissionGroup.LOCATION);
        }
    }
}
