// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): only the members the app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends LinearLayout implements RefreshFooter {
    protected float drawableSizeDp = 20f;

    public ClassicsFooter(Context context) {
        super(context);
    }

    /** Size of the arrow and progress drawables, in dp. */
    public ClassicsFooter setDrawableSize(float dp) {
        drawableSizeDp = dp;
        return this;
    }
}
