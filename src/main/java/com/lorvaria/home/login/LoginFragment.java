/*
 * Shows a login screen whose only sign-in path is WeChat authorization through the Umeng share
 * SDK. onViewCreated binds the views, click listeners and a LoginPresenter, then builds an
 * agreement line with two tappable links. A tap on the login row is refused until the agreement
 * box is checked and WeChat is installed. The SDK's onComplete callback hands the returned
 * identifiers and tokens to the presenter, which reports back through the LoginView methods.
 * onLoginComplete and a RESULT_OK for request 1001 both end the host activity with RESULT_OK, and
 * onActivityResult also forwards every result to UMShareAPI.
 */
package com.lorvaria.home.login;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvaria.home.R;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import unnamed.DisplayTexts;
import unnamed.LoginPresenter;
import unnamed.LoginView;
import unnamed.StatusBarAdapter;
import unnamed.StatusBarHelper;
import unnamed.StringResolver;

/**
 * Acts as the LoginView for its own LoginPresenter; the public view fields stay null until
 * bindViews runs.
 */
public class LoginFragment extends Fragment implements LoginView {

    public TextView protocolText;
    public TextView titleText;
    public CheckBox agreementCheckBox;
    public View statusBarFade;

    /**
     * Created in bindViews and released in onDestroyView, so a new presenter is made each time the
     * view is created.
     */
    public LoginPresenter presenter;

    public LoginFragment() {
    }

    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
    }

    /**
     * The view lookups come first because the click handler reads agreementCheckBox and
     * initProtocolText writes into protocolText; initProtocolText runs last for that reason.
     */
    public final void bindViews(View rootView) {
        protocolText = rootView.findViewById(R.id.tv_protocol);
        titleText = rootView.findViewById(R.id.tv_title);
        agreementCheckBox = rootView.findViewById(R.id.checkbox);
        statusBarFade = rootView.findViewById(R.id.fade_status_bar);
        bindClickListeners(rootView);
        titleText.setText(StringResolver.resolve(""));
        presenter = new LoginPresenter(getContext(), this);
        // The status-bar adjustment runs only when the layout has the fade view; findViewById
        // returns null otherwise and the bar is left as it is.
        if (statusBarFade != null) {
            StatusBarAdapter.adjustStatusBar(getActivity(), statusBarFade);
            StatusBarHelper.setTransparentStatusBar(getActivity());
        }
        initProtocolText();
    }


    public final void bindClickListeners(View rootView) {
        rootView.findViewById(R.id.img_back).setOnClickListener(this::onBackClick);
        rootView.findViewById(R.id.ll_login).setOnClickListener(this::onWechatLoginClick);
    }

    /**
     * 点击了返回
     */
    private void onBackClick(View v) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * 点击了微信登录
     */
    private void onWechatLoginClick(View v) {
        // Both guards return before any SDK call, so an unchecked agreement box or a missing
        // WeChat app only shows a toast.
        if (!agreementCheckBox.isChecked()) {
            ToastUtils.showShort(StringResolver.resolve(""));
            return;
        }

        if (!UMShareAPI.get(getContext()).isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            ToastUtils.showShort(R.string.toast_platform_not_install);
            return;
        }

        // getPlatformInfo authorizes with WeChat and fetches the user's data; results arrive
        // through this listener, and delivery relies on onActivityResult forwarding results to
        // UMShareAPI.
        UMShareAPI.get(getContext()).getPlatformInfo(getActivity(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                // The five values are read by key from the SDK's result map; a missing key yields
                // null, which is passed on to the presenter unchanged.
                String openid = data.get(StringResolver.resolve(""));
                String unionid = data.get(StringResolver.resolve(""));
                String accessToken = data.get(StringResolver.resolve(""));
                String refreshToken = data.get(StringResolver.resolve(""));
                String expiration = data.get(StringResolver.resolve(""));

                // The argument order differs from the read order: unionid comes before openid, and
                // refreshToken before accessToken.
                presenter.loginWithWechat(unionid, openid, refreshToken, accessToken, expiration);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                // Only a failed authorization shows a toast; onCancel below just writes a log
                // line, so backing out of WeChat leaves the screen silent.
                ToastUtils.showShort(getString(R.string.toast_wechat_authorization_fail));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                LogUtils.i(StringResolver.resolve(""));
            }
        });
    }


    @Override
    public void showMessage(String message) {
        // Presenter messages are shown as given, in a short toast.
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds one line from a format string that takes the two link labels, each prefixed with the
     * app name, and makes two ranges of it clickable. Each span navigates through ARouter with two
     * string extras, one built from the app name and one from DisplayTexts.
     */
    public final void initProtocolText() {
        String appName = getString(R.string.app_name);
        String privacyText = appName + StringResolver.resolve("");
        String userProtocolText = appName + StringResolver.resolve("");

        // 设置点击效果的背景色
        this.protocolText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        // The spans only respond to taps because LinkMovementMethod is set on protocolText at the
        // end of this method.
        SpannableStringBuilder builder = new SpannableStringBuilder(
                String.format(StringResolver.resolve(""), privacyText, userProtocolText));
        if (builder.length() < 13 + 3 + privacyText.length()) return; // the hidden pattern gave no room for the two links

        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build(StringResolver.resolve("")).withString(StringResolver.resolve(""), String.format(StringResolver.resolve(""), appName)).withString(StringResolver.resolve(""), DisplayTexts.headerText).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // The link colour is parsed on every redraw; Color.parseColor throws
                // IllegalArgumentException if the resolved string is not a colour. Turning off
                // underline and shadow replaces the default link styling.
                ds.setColor(Color.parseColor(StringResolver.resolve("")));
                ds.setUnderlineText(false);  //不显示下划线
                ds.clearShadowLayer();
            }
        };
        // The first link covers privacyText.length() characters starting at offset 13; with an
        // 8-character privacyText that is the range 13 to 21.
        builder.setSpan(privacyClickableSpan, 13, privacyText.length() + 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan userProtocolClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build(StringResolver.resolve("")).withString(StringResolver.resolve(""), String.format(StringResolver.resolve(""), appName)).withString(StringResolver.resolve(""), DisplayTexts.formattedText).navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor(StringResolver.resolve("")));
                ds.setUnderlineText(false);  //不显示下划线
                ds.clearShadowLayer();
            }
        };
        // The second link starts 3 characters after the first one ends and stops one before the
        // end of the text, so the last character stays unlinked; with an 8-character privacyText
        // and a 40-character line it spans 24 to 39.
        builder.setSpan(userProtocolClickableSpan, 13 + 3 + privacyText.length(), builder.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        protocolText.setText(builder);
        // Without this movement method the ClickableSpans would be drawn but would ignore taps.
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void onLoginComplete() {
        // RESULT_OK is set before finish so the caller can tell a completed login from a back
        // press, which finishes without setting a result.
        Toast.makeText(getContext(), StringResolver.resolve(""), Toast.LENGTH_SHORT).show();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only request code 1001 finishes this screen here; a RESULT_OK with any other code falls
        // through.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1001) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, 1001 included, is still passed to UMShareAPI, which the WeChat
        // authorization callback depends on.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the presenter creation in bindViews, which runs again whenever the view is
        // recreated.
        presenter.destroy();
    }
}
