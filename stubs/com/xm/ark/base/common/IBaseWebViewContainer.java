// Stand-in for the ad SDK's web page container interface (ad SDK, not served): what its JS bridge asks of a page.
package com.xm.ark.base.common;

import android.app.Activity;
import android.view.ViewGroup;

import com.xm.ark.base.beans.AdModuleExcitationBean;

public interface IBaseWebViewContainer {
    void pullToRefresh();

    void reload();

    void onRefreshComplete();

    void enableReloadWhenLogin(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enablePullToRefresh(boolean enable);

    void enableOnBackPressed(boolean enable);

    ViewGroup getBannerContainer();

    ViewGroup getNativeAdGroup();

    void showRewardView(AdModuleExcitationBean bean);

    void showExitRewardView(AdModuleExcitationBean bean);

    void updateTipStatus(int earnStatus);

    void setActionButtons(String actionButtons);

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void close();

    Activity getActivity();
}
