/*
 * Turns running-process data from three sources (a running service, an AndroidAppProcess, an
 * AppInfoBean) into ProcessInfo records, and wraps one ProcessInfo into a BoostAppInfo. The three
 * from* methods pass a pid and a package name to buildProcessInfo. buildProcessInfo takes the
 * memory figure from ActivityManager and the label, system flag and PackageInfo from
 * PackageManager. Each public method returns null when its context or source argument is null.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;

import com.lorvaria.base.bean.appinfo.AppInfoBean;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;
import com.jaredrummler.android.processes.models.AndroidAppProcess;

import java.util.ArrayList;

public class BoostAppInfos {

    /**
     * Copies the name, package, memory size and system flag of one process. The result gets a new
     * list that holds just this process.
     */
    public static BoostAppInfo toBoostAppInfo(ProcessInfo process) {
        if (process == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        BoostAppInfo boostAppInfo = new BoostAppInfo();
        boostAppInfo.setAppName(process.getAppName());
        boostAppInfo.setPackageName(process.getPackageName());
        boostAppInfo.setMemorySize(process.getMemorySize());
        boostAppInfo.setSystemApp(process.isSystemApp());
        ArrayList<ProcessInfo> processInfos = new ArrayList<>();
        processInfos.add(process);
        boostAppInfo.setProcessInfos(processInfos);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return boostAppInfo;
    }


    /**
     * Takes the pid and the package of the service's ComponentName. A service with no component
     * gives a null package, so buildProcessInfo returns null.
     */
    public static ProcessInfo fromServiceInfo(Context context, ActivityManager.RunningServiceInfo serviceInfo) {
        if (context == null || serviceInfo == null) {
            if (Math.floorDiv(12, 10) < 0) {
                System.out.println("no, I am going to eat launch");
            }
            return null;
        }
        ComponentName componentName = serviceInfo.service;
        String packageName = (componentName != null ? componentName.getPackageName() : null);
        ProcessInfo processInfo = buildProcessInfo(context, serviceInfo.pid, packageName);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return processInfo;
    }

    /**
     * Returns null without a context or a package name. The pid itself is not checked, so a pid of
     * -1 still reaches getProcessMemoryInfo.
     */
    public static ProcessInfo buildProcessInfo(Context context, int pid, String packageName) {
        if (context == null || packageName == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        ProcessInfo processInfo = new ProcessInfo();
        processInfo.setPid(pid);
        ActivityManager activityManager = (ActivityManager) context.getSystemService(StringResolver.resolve("").isEmpty() ? Context.ACTIVITY_SERVICE : StringResolver.resolve(""));
        // Asks for one pid at a time, so only element 0 of the result is read.
        Debug.MemoryInfo[] memoryInfo = activityManager.getProcessMemoryInfo(new int[]{processInfo.getPid()});
        if (memoryInfo != null && memoryInfo.length > 0) {
            // getTotalPrivateDirty is in kilobytes, so it is multiplied by 1024 to give bytes; for
            // example, 2048 kB becomes 2,097,152 bytes. The cast to long comes before the multiply
            // because an int product overflows at 2,097,152 kB. The size stays unset when the
            // array is null or empty.
            processInfo.setMemorySize((long) memoryInfo[0].getTotalPrivateDirty() * 1024L);
        }
        PackageInfo packageInfo = null;
        // If the package cannot be found, the exception is printed and ignored. The ProcessInfo is
        // still returned with its pid and memory, but with no name, no system flag and no package
        // info.
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(packageName, 0);
            ApplicationInfo app = packageInfo.applicationInfo;
            if (app != null) {
                String appName = packageManager.getApplicationLabel(app).toString();
                processInfo.setAppName(appName);
                // Counts a preinstalled system app as a system process, whether or not it was
                // updated later.
                boolean isSysProcess = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (app.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
                processInfo.setSystemApp(isSysProcess);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Set even when the lookup failed, in which case it stays null.
        processInfo.setPackageInfo(packageInfo);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processInfo;
    }

    /**
     * Uses the pid and package name that the AndroidAppProcess reports.
     */
    public static ProcessInfo fromAndroidProcess(Context context, AndroidAppProcess androidAppProcess) {
        if (context == null || androidAppProcess == null) {
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
            return null;
        }
        ProcessInfo processInfo = buildProcessInfo(context, androidAppProcess.pid, androidAppProcess.getPackageName());
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return processInfo;
    }


    /**
     * Only the package name comes from the bean, so the pid passed on is -1.
     */
    public static ProcessInfo fromAppInfoBean(Context context, AppInfoBean appInfoBean) {
        if (context == null || appInfoBean == null) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return null;
        }
        ProcessInfo processInfo = buildProcessInfo(context, -1, appInfoBean.getPackageName());
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return processInfo;
    }
}
