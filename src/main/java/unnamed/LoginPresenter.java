/*
 * Sends a WeChat sign-in as a request with five form parameters and waits for a LoginResultBean. A
 * result that carries a token becomes the stored account, then goes out as an EventBus message,
 * and then the view hears that login finished. Any other outcome only shows the failure message.
 * destroy() cuts the link to the view, so an answer that arrives after the page has gone touches
 * no UI.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.lorvaria.home.data.account.AccountDataManager;
import com.lorvaria.home.data.account.LoginResultBean;
import com.obraren.tool.network.response.IResponse;

/**
 * Login page logic: sends the WeChat sign-in to the app's server (its path is hidden in the app);
 * the token it answers is stored as the account and announced as a login event.
 */
public class LoginPresenter {
    /**
     * Set in the constructor, cleared by destroy(); the callbacks read it at answer time and so
     * need the null checks.
     */
    private LoginView view;

    public LoginPresenter(Context context, LoginView view) {
        this.view = view;
    }

    public void loginWithWechat(String unionid, String openid, String refreshToken, String accessToken, String expiration) {
        HttpCallFactory.create(AppJsonBuilder.build(StringResolver.resolve("")))
                .addParam("unionid", unionid)
                .addParam("openid", openid)
                .addParam("refreshToken", refreshToken)
                .addParam("accessToken", accessToken)
                .addParam("expiration", expiration)
                .execute(new IResponse<LoginResultBean>() {
                    @Override
                    public void onSuccess(LoginResultBean result) {
                        // A missing body or an empty token counts as a failure, so no account is
                        // stored and no event is posted.
                        if (result == null || TextUtils.isEmpty(result.getToken())) {
                            onFailure("", "");
                            return;
                        }
                        // The account is set up before the event is posted, so anything reacting
                        // to the event runs after setupLoginInfo.
                        AccountDataManager.setupLoginInfo(result.getToken(), "", "");
                        EventBusHolder.getInstance().post(new EventMessage(3, result));
                        if (view != null) {
                            view.onLoginComplete();
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        // After destroy() the message is dropped.
                        if (view != null) {
                            view.showMessage(msg);
                        }
                    }
                });
    }

    public void destroy() {
        view = null;
    }
}
