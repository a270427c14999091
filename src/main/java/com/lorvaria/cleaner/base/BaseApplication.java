package com.lorvaria.cleaner.base;

import android.app.Application;

/** The app's Application base: the state that screens share across the whole process. */
public class BaseApplication extends Application {
    /** Set while the user is away in the system settings that a screen opened, so returning is not taken as a new start. */
    public static boolean isReturningFromSettings;
}
