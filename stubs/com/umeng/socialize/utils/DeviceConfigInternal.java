// Stand-in for the Umeng share SDK's device config (sign-in SDK, not served): holds the application
// context, as the SDK keeps it once it has started.
package com.umeng.socialize.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class DeviceConfigInternal {
    public static Context context = Utils.getApp();
}
