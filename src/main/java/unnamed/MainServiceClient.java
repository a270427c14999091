/*
 * Builds the WeChat sign-in request from a WeixinLoginBean and adapts its answer for callers. The
 * String body is parsed into a fastjson JSONObject before it is passed to the caller's raw
 * IResponse, and failures are passed on unchanged. One eagerly created instance serves every
 * caller.
 */
package unnamed;

import com.alibaba.fastjson.JSONObject;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.obraren.tool.network.response.IResponse;

/** The main module's server calls (their paths are hidden in the app). */
public final class MainServiceClient {
    private static final MainServiceClient INSTANCE = new MainServiceClient();

    public static MainServiceClient getInstance() {
        return INSTANCE;
    }

    /** Sends a WeChat sign-in to the server; the reply comes back as a JSON object. */
    public void requestWeixinLogin(WeixinLoginBean bean, IResponse response) {
        // The bean's field names differ from the parameter names: uid goes as unionid, name as
        // nickName and iconUrl as avatarUrl.
        HttpCallFactory.create(AppJsonBuilder.build(StringResolver.resolve("")))
                .addParam("openid", bean.openid)
                .addParam("unionid", bean.uid)
                .addParam("accessToken", bean.accessToken)
                .addParam("refreshToken", bean.refreshToken)
                .addParam("expiration", bean.expiration)
                .addParam("nickName", bean.name)
                .addParam("avatarUrl", bean.iconUrl)
                .execute(new IResponse<String>() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void onSuccess(String body) {
                        // The caller's IResponse is raw, so it receives a JSONObject without a
                        // compile-time type check.
                        response.onSuccess(JSONObject.parseObject(body));
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // The code and message pass through exactly as the HTTP layer gave them.
                        response.onFailure(code, msg);
                    }
                });
    }
}
