/*
 * Login screen reached through the router path shown on the class. Its two fields are filled from
 * intent extras by the paired injector. onCreate places one login fragment in fl_content, chosen
 * by loginStyle. If a fragment with the tag is already registered, that one is reused instead.
 */
package com.lorvaria.home.login;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorvaria.base.base.activity.BaseActivity;
import com.lorvaria.home.R;

import unnamed.StringResolver;

@Route(path = "/home_account/login")
public class LoginActivity extends BaseActivity {


    /**
     * 1 selects the red-envelope fragment, and any other value, including the default 0, selects
     * the standard one.
     */
    @Autowired
    public int loginStyle;

    /**
     * Passed to the red-envelope fragment and only read when loginStyle is 1.
     */
    @Autowired
    public long redEnvelopeId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Fragment fragment;
        // After recreation the fragment manager restores the earlier fragment under its tag, so it
        // is reused instead of creating a second one.
        if (getSupportFragmentManager().findFragmentByTag(StringResolver.decode("")) != null) {
            fragment = getSupportFragmentManager().findFragmentByTag(StringResolver.decode(""));
        } else if (loginStyle == 1) {
            //红包样式
            fragment = LoginFragmentRedEnvelopeStyle.newInstance(redEnvelopeId);
        } else {
            //其他样式
            fragment = LoginFragment.newInstance();
        }

        // A restored fragment is already added, and adding it again would throw; commitNow
        // attaches a new one before onCreate returns.
        if (fragment != null && !fragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment, StringResolver.decode("")).commitNow();
        }

        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
