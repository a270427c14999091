// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): only the members the app calls.
// The layout is a plain FrameLayout that shows no header or footer, so the default creators it is given go unused.
// The header creator is the app's own copy of the library's DefaultRefreshHeaderCreator, unnamed.ClientFactory.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import unnamed.ClientFactory;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(ClientFactory creator) {
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
    }
}
