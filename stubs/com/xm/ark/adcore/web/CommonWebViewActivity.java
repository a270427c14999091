// Stand-in for the ad SDK's web page activity (ad SDK, not served): hosts the app's web page fragment,
// registered at /wifi/CommonWebViewFragment, with the Intent's extras (htmlUrl …) as its arguments.
package com.xm.ark.adcore.web;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

public class CommonWebViewActivity extends AppCompatActivity {
    public static final String FRAGMENT_PATH = "/wifi/CommonWebViewFragment";
    protected Fragment webFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        try {
            Postcard postcard = ARouter.getInstance().build(FRAGMENT_PATH);
            LogisticsCenter.completion(postcard);
            webFragment = (Fragment) postcard.getDestination().getConstructor().newInstance();
            webFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, webFragment).commit();
        } catch (Exception e) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
