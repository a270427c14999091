/*
 * ARouter provider whose two calls answer later through Volley listeners. loginWithWeixin sends a
 * signed-in user and answers with a fastjson JSONObject, while loadVersionInfo answers with an
 * org.json JSONObject. Either call may throw before any listener runs.
 */
package com.lorvaria.base.router.main;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;

/** The main module's service (older form): WeChat login and version info. */
public interface IMainServiceOld extends IProvider {
    void loginWithWeixin(WeixinLoginBean loginBean, Response.Listener<JSONObject> listener,
                         Response.ErrorListener errorListener) throws Exception;

    void loadVersionInfo(Response.Listener<org.json.JSONObject> listener,
                         Response.ErrorListener errorListener) throws Exception;
}
