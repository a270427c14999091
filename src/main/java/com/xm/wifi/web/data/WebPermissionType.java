package com.xm.wifi.web.data;

/** A permission that a web page asks the host to request when it opens. */
public enum WebPermissionType {
    LOCATION
}
