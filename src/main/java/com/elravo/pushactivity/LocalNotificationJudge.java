package com.elravo.pushactivity;

import unnamed.AppContextHolder;
import unnamed.NotifyHelper;

/** Starts the app's local notifications: the app tells it at start, and it posts the resident notification. */
public class LocalNotificationJudge {

    public static void init() {
        NotifyHelper.showNotification(AppContextHolder.application());
    }
}
