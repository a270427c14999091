package com.lorvaria.base.bean.mine.account.weixin;

/** The end of a WeChat sign-in. */
public interface WeixinLoginCallback {
    void onComplete(WeixinLoginBean bean);

    void onError(String message);

    void onCancel();
}
