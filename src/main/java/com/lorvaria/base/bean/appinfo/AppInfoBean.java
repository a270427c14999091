/*
 * Holds an installed app's package name and whether it is a system app; both are fixed in the
 * constructor and only read afterwards.
 */
package com.lorvaria.base.bean.appinfo;

/** An installed app. */
public class AppInfoBean {
    private final String packageName;
    private final boolean systemApp;

    public AppInfoBean(String packageName, boolean systemApp) {
        this.packageName = packageName;
        this.systemApp = systemApp;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean isSystemApp() {
        return systemApp;
    }
}
