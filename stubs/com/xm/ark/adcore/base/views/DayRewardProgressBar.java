// Stand-in for the ad SDK's daily-reward progress bar (ad SDK, not served): a plain progress bar of today's
// award out of the total.
package com.xm.ark.adcore.base.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class DayRewardProgressBar extends ProgressBar {

    public DayRewardProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void updateProgress(int total, int today) {
        setMax(Math.max(total, 0));
        setProgress(today);
    }
}
