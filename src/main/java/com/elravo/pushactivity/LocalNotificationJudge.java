package com.elravo.pushactivity;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import com.lorvaria.base.CommonApp;

/** Judges whether the app may post a local notification: init() reads whether the user allows them. */
public class LocalNotificationJudge {
    private static boolean initialized;
    private static boolean notificationsEnabled;

    public static void init() {
        Context context = CommonApp.getInstance().getContext();
        notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        initialized = true;
    }
}
