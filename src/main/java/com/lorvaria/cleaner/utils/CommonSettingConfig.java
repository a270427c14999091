package com.lorvaria.cleaner.utils;

/** Common settings kept across launches. */
public final class CommonSettingConfig {
    private static final CommonSettingConfig instance = new CommonSettingConfig();
    private boolean doubleBackExit = true;

    public static CommonSettingConfig getInstance() {
        return instance;
    }

    /** Leaving the home screen takes two presses of back within a short time. */
    public boolean isDoubleBackExit() {
        return doubleBackExit;
    }
}
