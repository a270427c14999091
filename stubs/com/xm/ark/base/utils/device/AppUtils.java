// Stand-in for the ad SDK's app utility (com.xm.ark.base.utils.device.AppUtils): the members the app
// calls, doing their real work.
package com.xm.ark.base.utils.device;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class AppUtils {
    /** The name of the process this code runs in. */
    public static String getCurProcessName(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        }
        String name = Application.getProcessName();
        return name == null ? "" : name;
    }
}
