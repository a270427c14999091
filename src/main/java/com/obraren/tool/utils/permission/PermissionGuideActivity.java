/*
 * Asks for one runtime permission and shows an explanation page during the request. start keeps
 * the permission only if it is non-empty and not yet granted; with nothing to ask, the callback
 * gets allGranted true right away and no page opens. Otherwise PermissionX is started on the
 * calling activity and its result is passed to the callback unchanged. This page is then opened
 * with the message, shown as centered text that closes the page when tapped.
 */
package com.obraren.tool.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.permissionx.guolindev.PermissionX;
import com.xm.wifi.permission.PermissionGuideOverrideActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks for a permission and shows why it is needed: the guide page shows the message over the
 * system's permission dialog; tapping it closes it.
 */
public class PermissionGuideActivity extends AppCompatActivity {

    public interface Callback {
        void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList);
    }

    /**
     * activity must be a FragmentActivity whenever a request is needed, or the cast below throws
     * ClassCastException.
     */
    public static void start(Activity activity, String message, Callback callback, String permission) {
        List<String> permissions = new ArrayList<>();
        if (!TextUtils.isEmpty(permission) && !PermissionX.isGranted(activity, permission)) {
            permissions.add(permission);
        }
        if (permissions.isEmpty()) {
            // An empty permission reports an empty granted list; an already granted one reports a
            // list holding just that permission.
            List<String> granted = TextUtils.isEmpty(permission) ? new ArrayList<>() : Collections.singletonList(permission);
            callback.onResult(true, granted, new ArrayList<>());
            return;
        }
        PermissionX.init((FragmentActivity) activity).permissions(permissions)
                .request((allGranted, grantedList, deniedList) -> callback.onResult(allGranted, grantedList, deniedList));
        Intent intent = new Intent(activity, PermissionGuideActivity.class);
        intent.putExtra(PermissionGuideOverrideActivity.EXTRA_MESSAGE, message);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText(getIntent().getStringExtra(PermissionGuideOverrideActivity.EXTRA_MESSAGE));
        text.setOnClickListener(v -> finish());
        setContentView(text);
    }
}
