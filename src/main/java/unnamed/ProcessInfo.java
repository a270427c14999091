package unnamed;

import android.content.pm.PackageInfo;

/** One running process of the phone-boost list. */
public class ProcessInfo {
    private int pid;
    private long memorySize;
    private String appName;
    private boolean systemApp;
    private PackageInfo packageInfo;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    /** Memory the process holds, in bytes. */
    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    /** The package of the app that runs the process, from its package info. */
    public String getPackageName() {
        return packageInfo != null ? packageInfo.packageName : null;
    }
}
