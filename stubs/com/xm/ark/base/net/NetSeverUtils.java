// Stand-in for the ad SDK's network utility (ad SDK, not served): the device's Android id, read for real.
package com.xm.ark.base.net;

import android.content.Context;
import android.provider.Settings;

public class NetSeverUtils {

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
