/*
 * A running app in the boost list, as a mutable holder of its name, package, system flag,
 * processes and their combined memory. Each field is set through its setter and read back as
 * stored. Nothing here keeps memorySize in step with processInfos, so the code that fills one must
 * fill the other.
 */
package com.lorvaria.cleaner.module.home.boost.data;

import java.util.ArrayList;

import unnamed.ProcessInfo;

/** A running app in the phone-boost list: its processes and the memory they hold together. */
public class BoostAppInfo {
    private String appName;
    private String packageName;
    private long memorySize;
    private boolean systemApp;
    /**
     * Stays null until setProcessInfos is called. The getter hands back the same list it was
     * given.
     */
    private ArrayList<ProcessInfo> processInfos;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /** Memory of all the app's processes, in bytes. */
    public long getMemorySize() {
        return memorySize;
    }

    public void setMemorySize(long memorySize) {
        this.memorySize = memorySize;
    }

    public boolean isSystemApp() {
        return systemApp;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public ArrayList<ProcessInfo> getProcessInfos() {
        return processInfos;
    }

    public void setProcessInfos(ArrayList<ProcessInfo> processInfos) {
        this.processInfos = processInfos;
    }
}
