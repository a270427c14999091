package com.lorvaria.cleaner.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

/** Common settings kept across launches. */
public final class CommonSettingConfig {
    public static final CommonSettingConfig instance = new CommonSettingConfig();
    private int mode;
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

    /** Reads the stored settings mode again (it changes when the user changes the app's settings). */
    public void load() {
        mode = unnamed.PrefsUtils.getInt(KEY_MODE, 0);
        permissionRequested = prefs().getBoolean("permission_requested", false);
    }

    public int getMode() {
        return mode;
    }

    public static final String KEY_MODE = "setting_mode";

    /** The first-run permission request has been made. */
    public void markPermissionRequested() {
        permissionRequested = true;
        prefs().edit().putBoolean("permission_requested", true).apply();
    }
}
