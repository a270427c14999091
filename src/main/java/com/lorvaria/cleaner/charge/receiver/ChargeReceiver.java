package com.lorvaria.cleaner.charge.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

/**
 * Follows the charger: plugged in, unplugged and battery changes. It keeps whether the phone is
 * charging, the battery level and when charging last started.
 */
public class ChargeReceiver extends BroadcastReceiver {
    private static boolean charging;
    private static int level = -1;
    private static long chargeStartTime;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case Intent.ACTION_POWER_CONNECTED:
                setCharging(true);
                break;
            case Intent.ACTION_POWER_DISCONNECTED:
                setCharging(false);
                break;
            case Intent.ACTION_BATTERY_CHANGED:
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
                int raw = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                if (raw >= 0 && scale > 0) {
                    level = raw * 100 / scale;
                }
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                if (status != -1) {
                    setCharging(status == BatteryManager.BATTERY_STATUS_CHARGING
                            || status == BatteryManager.BATTERY_STATUS_FULL);
                }
                break;
            default:
                break;
        }
    }

    private static void setCharging(boolean now) {
        if (now && !charging) {
            chargeStartTime = System.currentTimeMillis();
        }
        charging = now;
    }
}
