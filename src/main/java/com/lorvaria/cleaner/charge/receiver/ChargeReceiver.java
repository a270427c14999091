package com.lorvaria.cleaner.charge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Follows the charger: the app registers it for the charger's broadcasts (nothing in the files reads what it hears). */
public class ChargeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
