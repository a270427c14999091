package com.lorvaria.cleaner.view.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receives the resident notification's actions; notes that the next start screen comes from the notification. */
public class NotificationActionReceiver extends BroadcastReceiver {
    public static boolean launchedFromNotification;

    @Override
    public void onReceive(Context context, Intent intent) {
        launchedFromNotification = true;
    }
}
