// Stand-in for the ad SDK's pull-to-refresh web view (ad SDK, not served): a plain layout around its
// ObservableWebView with no pull gesture (its pull settings do nothing); a refresh is asked for with setRefreshing() and ends with onRefreshComplete().
// It is a SmartRefreshLayout as the SDK's is; its refresh listener is the app's copy of the library's
// OnRefreshListener, unnamed.ResultCallback2.
package com.xm.ark.adcore.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import unnamed.ResultCallback2;

public class CommonPullToRefreshWebView extends SmartRefreshLayout {
    private final ObservableWebView refreshableView;
    private ResultCallback2 onRefreshListener;

    public CommonPullToRefreshWebView(Context context) {
        this(context, null);
    }

    public CommonPullToRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshableView = new ObservableWebView(context);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public ObservableWebView getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(ResultCallback2 listener) {
        this.onRefreshListener = listener;
    }

    public void setPullToRefreshEnabled(boolean enabled) {
    }

    public void setPullToRefreshOverScrollEnabled(boolean enabled) {
    }

    public void setRefreshing() {
        if (onRefreshListener != null) {
            onRefreshListener.onResult(this);
        }
    }

    public void onRefreshComplete() {
    }
}
