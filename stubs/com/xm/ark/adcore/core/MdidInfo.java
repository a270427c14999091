// Stand-in for the ad SDK's device-identifier holder (com.xm.ark.adcore.core.MdidInfo): the OAID and CDID
// that the SDK read from the phone's identifier service; none is read here, so both stay empty until set.
package com.xm.ark.adcore.core;

public class MdidInfo {
    private String oaid = "";
    private String cdid = "";

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
