/*
 * Starts WeChat sign-in straight away with no button: as soon as the view exists it plays a Lottie
 * animation and asks the Umeng SDK for WeChat authorization. Authorized data goes to a
 * LoginPresenter, and a successful login finishes the host activity with RESULT_OK after
 * delayMillis, which onAttach reads from the fragment arguments. A missing WeChat app, a failed
 * authorization or a cancel finishes the activity at once. Failures and cancels first report an
 * event through AccountActions.
 */
package com.lorvaria.home.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.home.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountActions;
import unnamed.DelayedTasks;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.StringResolver;

public class LoginFragmentRedEnvelopeStyle extends Fragment implements LoginView {

    public LottieAnimationView lottieView;
    public LoginPresenter presenter;
    // 登录成功后延迟结束页面的时长
    public long delayMillis;

    public LoginFragmentRedEnvelopeStyle() {
    }

    /**
     * The delay goes into the arguments Bundle so it survives the system recreating the fragment;
     * onAttach reads it back into delayMillis.
     */
    public static LoginFragmentRedEnvelopeStyle newInstance(long delayMillis) {
        LoginFragmentRedEnvelopeStyle fragment = new LoginFragmentRedEnvelopeStyle();
        Bundle bundle = new Bundle();
        bundle.putLong(StringResolver.resolve(""), delayMillis);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // containsKey is checked so a fragment built with the no-argument constructor keeps
        // delayMillis at 0, which makes onLoginComplete post with no delay.
        if (getArguments() != null && getArguments().containsKey(StringResolver.resolve(""))) {
            delayMillis = getArguments().getLong(StringResolver.resolve(""), 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_red_envelope_style, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Login starts here without user input, right after the presenter is created, so each creation
     * of the view sends a fresh authorization request.
     */
    public final void initView(View rootView) {
        lottieView = rootView.findViewById(R.id.lottie_view);
        presenter = new LoginPresenter(getContext(), this);
        lottieView.setAnimation(StringResolver.resolve(""));
        // playAnimation is posted so it runs after the view is attached and laid out, not during
        // onViewCreated.
        lottieView.post(new Runnable() {
            @Override
            public void run() {
                lottieView.playAnimation();
            }
        });
        wechatLogin();
    }

    /**
     * 微信登录
     */
    public final void wechatLogin() {
        // Here a missing WeChat app closes the activity at once instead of leaving the screen open
        // for another attempt.
        if (!UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(R.string.toast_platform_not_install);
            getActivity().finish();
            return;
        }

        UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // Same keys and same hand-off to the presenter as the button-driven login screen;
                // absent keys become null arguments.
                String openid = data.get(StringResolver.resolve(""));
                String unionid = data.get(StringResolver.resolve(""));
                String accessToken = data.get(StringResolver.resolve(""));
                String refreshToken = data.get(StringResolver.resolve(""));
                String expiration = data.get(StringResolver.resolve(""));
                presenter.loginWithWechat(unionid, openid, refreshToken, accessToken, expiration);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // onError and onCancel run the same steps: build a two-field JSON payload, report
                // it, show a toast, then finish. A JSONException skips the toast and the finish
                // and only prints the stack trace.
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    jsonObject.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    AccountActions.reportEvent(StringResolver.resolve(""), jsonObject.toString());
                    ToastUtils.showShort(getString(R.string.toast_wechat_withdraw_login_fail));
                    StringResolver.resolve("");
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    jsonObject.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    AccountActions.reportEvent(StringResolver.resolve(""), jsonObject.toString());
                    ToastUtils.showShort(getString(R.string.toast_wechat_withdraw_login_fail));
                    StringResolver.resolve("");
                    getActivity().finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void showMessage(String message) {
        // Any presenter message ends the screen: a fixed toast is shown in place of message, then
        // the activity finishes.
        Toast.makeText(getContext(), StringResolver.resolve(""), Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    public void onLoginComplete() {
        // DelayedTasks runs onLoginSuccess after delayMillis, leaving the animation playing
        // meanwhile. The callback can fire after the fragment has left its activity, which is why
        // onLoginSuccess checks getActivity() first.
        DelayedTasks.postDelayed(() -> {
            onLoginSuccess();
        }, delayMillis);
    }

    private void onLoginSuccess() {
        if (getActivity() == null) return;
        Toast.makeText(getContext(), StringResolver.resolve(""), Toast.LENGTH_SHORT).show();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // As in the button screen, only request code 1001 with RESULT_OK finishes the activity
            // here.
            if (requestCode == 1001) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to UMShareAPI so the SDK can deliver the WeChat authorization
        // outcome to the listener above.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.destroy();
        // Cancelling the animation together with releasing the presenter stops the Lottie view
        // from running once its view is gone.
        lottieView.cancelAnimation();
    }
}
