package com.lorvaria.cleaner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Common settings kept across launches. */
public final class CommonSettingConfig {
    private static final CommonSettingConfig instance = new CommonSettingConfig();
    private boolean doubleBackExit = true;
    private boolean permissionRequested;

    public static CommonSettingConfig getInstance() {
        return instance;
    }

    /** Leaving the home screen takes two presses of back within a short time. */
    public boolean isDoubleBackExit() {
        return doubleBackExit;
    }

    private SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences("common_setting", Context.MODE_PRIVATE);
    }

    public void load() {
        permissionRequested = prefs().getBoolean("permission_requested", false);
    }

    /** The first-run permission request has been made. */
    public void markPermissionRequested() {
        permissionRequested = true;
        prefs().edit().putBoolean("permission_requested", true).apply();
    }
}
