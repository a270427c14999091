// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served): only the members the app calls.
// The layout is a plain FrameLayout; the default header and footer creators are kept as the real one does.
// The header creator is the app's own copy of the library's DefaultRefreshHeaderCreator, unnamed.ClientFactory.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import unnamed.ClientFactory;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected static ClientFactory sHeaderCreator;
    protected static DefaultRefreshFooterCreator sFooterCreator;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setDefaultRefreshHeaderCreator(ClientFactory creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }
}
