// Stand-in for the ad SDK's daily-reward exit tip (ad SDK, not served): shows nothing.
package com.xm.ark.adcore.base.views;

import android.app.Activity;

import com.xm.ark.base.beans.AdModuleExcitationBean;

public class DayRewardExitTipDialog {
    private final Activity activity;

    public DayRewardExitTipDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog(AdModuleExcitationBean bean) {
    }
}
