// Stand-in for the iQIYI ad SDK's device-info provider (com.mcto.sspsdk, not served): the SDK asks it for
// identifiers; by default it gives none.
package com.mcto.sspsdk;

public abstract class QyCustomMade {

    public String getDevAndroidId() {
        return null;
    }

    public String getDevImei() {
        return null;
    }

    public String getOaid() {
        return null;
    }

    public boolean isCanUsePhoneIMEI() {
        return true;
    }

    public boolean isCanUsePhoneAndroidId() {
        return true;
    }
}
