// Stand-in for the ad SDK's device-activation answer (com.xm.ark.deviceActivate.PrejudgeNatureBean):
// the fields the app reads.
package com.xm.ark.deviceActivate;

public class PrejudgeNatureBean {
    public int code;
    public String activityChannel;
    public boolean isNatureChannel;
}
