package com.elravo.pushactivity;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.lorvaria.base.CommonApp;

import unnamed.TimeUtils;

/**
 * Judges whether the app may post a local notification: the user allows notifications and none
 * was posted today.
 */
public class LocalNotificationJudge {
    private static final String FILE = "local_notification";
    private static final String KEY_LAST_SHOWN = "last_shown";
    private static boolean initialized;
    private static boolean notificationsEnabled;

    public static void init() {
        Context context = CommonApp.getInstance().getContext();
        notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean canShow() {
        if (!initialized || !notificationsEnabled) {
            return false;
        }
        long last = prefs().getLong(KEY_LAST_SHOWN, 0L);
        return !TimeUtils.isToday(last);
    }

    public static void markShown() {
        prefs().edit().putLong(KEY_LAST_SHOWN, System.currentTimeMillis()).apply();
    }

    private static android.content.SharedPreferences prefs() {
        return CommonApp.getInstance().getContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }
}
