// Stand-in for the ad SDK's daily-reward float view (ad SDK, not served): holds its data, shows no reward.
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.xm.ark.base.beans.AdModuleExcitationBean;

public class DayRewardFloatView extends FrameLayout {
    private boolean auto;
    private AdModuleExcitationBean data;

    public DayRewardFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }

    public void setData(AdModuleExcitationBean data) {
        this.data = data;
    }
}
