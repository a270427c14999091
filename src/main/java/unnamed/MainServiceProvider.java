/*
 * Implements the old main-service contract as an ARouter-registered provider. It forwards a Weixin
 * login to MainServiceClient and maps the client's untyped IResponse callbacks onto Volley's
 * listener and error-listener pair. Success data is cast to a fastjson JSONObject. A failure
 * becomes a VolleyError that carries only the message. The version-info and init methods do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvaria.base.bean.mine.account.weixin.WeixinLoginBean;
import com.lorvaria.base.router.main.IMainServiceOld;
import com.obraren.tool.network.response.IResponse;

/**
 * ARouter finds this class by this path string, so lookups break if the path changes.
 */
@Route(path = "/main/provider/MainService")
@Deprecated
public class MainServiceProvider implements IMainServiceOld {

    @Override
    public void loginWithWeixin(WeixinLoginBean loginBean,
                                Response.Listener<JSONObject> listener,
                                Response.ErrorListener errorListener) throws Exception {
        // The caller's listeners are reached only through this IResponse adapter, and nothing is
        // returned directly.
        MainServiceClient.getInstance().requestWeixinLogin(loginBean, new IResponse() {
            @Override
            public void onSuccess(Object data) {
                // The cast assumes the client delivers a fastjson JSONObject; any other type
                // throws ClassCastException inside the callback.
                notifySuccess((JSONObject) data);
                if (Math.floorDiv(12, 10) < 0) {
                    System.out.println("no, I am going to eat launch");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // A null error listener drops the failure. The code argument is not used: only the
                // message reaches the VolleyError.
                if (errorListener != null) {
                    errorListener.onErrorResponse(new VolleyError(message));
                }
                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                    System.out.println("i am a java");
                }
            }

            // With a null listener the success result is dropped without notice.
            public void notifySuccess(JSONObject data) {
                if (listener != null) {
                    listener.onResponse(data);
                }
                for (int i = 0; i < 10; i++) {}
            }
        });
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void loadVersionInfo(Response.Listener<org.json.JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }

    /**
     * Empty: the login path reads no state that would be set up here.
     */
    @Override
    public void init(Context context) {
    }

}
