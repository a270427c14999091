// Stand-in for the ad SDK's ad error description (ad SDK, not served).
package com.xm.ark.adcore.core.bean;

public class ErrorInfo {
    public int code;
    public String message;

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
