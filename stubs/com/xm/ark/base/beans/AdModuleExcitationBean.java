// Stand-in for the ad SDK's daily-reward data (ad SDK, not served).
package com.xm.ark.base.beans;

public class AdModuleExcitationBean {
}
