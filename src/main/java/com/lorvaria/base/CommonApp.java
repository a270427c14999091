package com.lorvaria.base;

import android.app.Application;
import android.content.Context;

import unnamed.LaunchGuard;

/** Holds the application and its context for code that has no Context of its own. */
public class CommonApp {
    private static final CommonApp INSTANCE = new CommonApp();
    public static final CommonApp instance = INSTANCE;
    private Context context;
    private Application application;

    public static CommonApp getInstance() {
        return INSTANCE;
    }

    public static CommonApp getCommonApp() {
        return INSTANCE;
    }

    /** Called from attachBaseContext, before the application's onCreate. */
    public void attachContext(Context base) {
        if (context == null) {
            context = base;
        }
    }

    public void init(Application app) {
        application = app;
        context = app.getApplicationContext() != null ? app.getApplicationContext() : app;
    }

    public Context getContext() {
        return context;
    }

    public Context getAppContext() {
        return context;
    }

    public Application getApplication() {
        return application;
    }

    public Application getApp() {
        return application;
    }

    /** Records the user's answer to the privacy agreement. */
    public void setPrivacyAccepted(boolean accepted) {
        LaunchGuard.setAccepted(context, accepted);
    }

    public boolean isPrivacyAccepted() {
        return LaunchGuard.canLaunch(context);
    }

    /** Permissions are asked for only once the user has accepted the privacy agreement. */
    public boolean needsPermissionCheck() {
        return isPrivacyAccepted();
    }
}
