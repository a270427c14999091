/*
 * Holds descriptive values for one app as public fields with getters and setters. Version name and
 * package name are not stored separately but read from the held PackageInfo, so they return null
 * until setPackageInfo supplies one. Setting the timestamp also recomputes formattedDate and
 * permissions through TimeFormatter, so those two fields match the timestamp only when it is
 * written through setTimestamp rather than directly.
 */
package unnamed;

import android.content.pm.PackageInfo;

public class AppInfo {
    public String channel;
    public PackageInfo packageInfo;
    public String appKey;
    public long timestamp;
    public String formattedDate;
    public String[] permissions;
    public boolean isSystemApp;
    public boolean enabled;
    public long installTime;

    public String getChannel() {
        return channel;
    }

    public String getVersionName() {
        // The null check makes a missing PackageInfo yield null instead of throwing a
        // NullPointerException; getPackageName below does the same.
        return packageInfo != null ? packageInfo.versionName : null;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getPackageName() {
        return packageInfo != null ? packageInfo.packageName : null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getFormattedDate() {
        return formattedDate;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public boolean isSystemApp() {
        return isSystemApp;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersionCode(int versionCode) {
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // Both derived fields are overwritten on every call, so any earlier value in them is lost.
        this.formattedDate = TimeFormatter.formatDate(timestamp);
        this.permissions = TimeFormatter.formatParts(timestamp, 1);
    }

    public void setSystemApp(boolean systemApp) {
        isSystemApp = systemApp;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }
}
