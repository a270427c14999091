package com.lorvaria.cleaner.utils;

/** Common settings kept across launches. */
public final class CommonSettingConfig {
    public static final CommonSettingConfig instance = new CommonSettingConfig();
    private int mode;
    private boolean doubleBackExit = true;

    public static CommonSettingConfig getInstance() {
        return instance;
    }

    /** Leaving the home screen takes two presses of back within a short time. */
    public boolean isDoubleBackExit() {
        return doubleBackExit;
    }

    /** Reads the stored settings mode again (it changes when the user changes the app's settings). */
    public void load() {
        mode = unnamed.PrefsUtils.getInt(KEY_MODE, 0);
    }

    public int getMode() {
        return mode;
    }

    public static final String KEY_MODE = "setting_mode";

    /** The first-run permission request has been made (nothing in the files reads this mark). */
    public void markPermissionRequested() {
    }
}
