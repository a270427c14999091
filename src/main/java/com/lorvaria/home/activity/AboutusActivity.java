/*
 * Builds the About Us screen, where createViewBinding delegates to createBinding to inflate
 * ActivityAboutusBinding. initData reads the inherited binding field, so it relies on that binding
 * already being set. It then makes the status bar translucent, wires click listeners and fills the
 * title, version and device-id texts. Each click handler does its own work, then passes the view
 * to SensorsDataAutoTrackHelper for tracking. goToUserProtocol and goToPrivacy take a View, the
 * signature used by layout onClick attributes, and open the agreement and policy pages through
 * FunctionEntrance.
 */
package com.lorvaria.home.activity;

import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.lorvaria.home.R;
import com.lorvaria.home.databinding.ActivityAboutusBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.utils.StatusBarUtil;
import com.obraren.tool.base.activity.AbstractActivity;

import java.util.Locale;

import unnamed.StatusBarAdapter;
import unnamed.StringResolver;
import unnamed.VersionProvider;

public class AboutusActivity extends AbstractActivity<ActivityAboutusBinding> {
    @NonNull
    @Override
    public ActivityAboutusBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        ActivityAboutusBinding binding = createBinding(layoutInflater);
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return binding;
    }

    public ActivityAboutusBinding createBinding(@NonNull LayoutInflater layoutInflater) {
        ActivityAboutusBinding binding = ActivityAboutusBinding.inflate(layoutInflater);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return binding;
    }

    @Override
    public void initData() {
        // 沉浸式状态栏
        StatusBarUtil.setTranslate(this, false);
        // Dereferences binding views immediately, so binding must already be inflated here.
        initClickListeners();
        // Adjusts the barStatusBar view to go with the translucent status bar set just above.
        StatusBarAdapter.adjustStatusBar(this, binding.barStatusBar);

        binding.activityAboutusTitle.setText(getString(R.string.app_name));
        ((TextView) binding.activityAboutusTitlebar.findViewById(R.id.tv_title)).setText(R.string.setting_about_us);
        // The format pattern is the app name followed by a resolved suffix, and the version name
        // from AppUtils is its only argument. Locale.CHINA fixes how the pattern formats that
        // argument.
        binding.activityAboutusVersion.setText(String.format(Locale.CHINA, getString(R.string.app_name) + StringResolver.resolve(""), AppUtils.getAppVersionName((getPackageName()))));
        // The device id from VersionProvider is the single argument to the resolved pattern.
        binding.activityAboutusDeviceId.setText(String.format(Locale.CHINA, StringResolver.resolve(""),
                VersionProvider.getDeviceId(this)));

        // The activityAboutusFocusWechat view is hidden unconditionally.
        binding.activityAboutusFocusWechat.setVisibility(View.GONE);
    }

    @Override
    public void initListener() {

    }

    /**
     * No view-specific action runs here; the click is only recorded with
     * SensorsDataAutoTrackHelper.
     */
    @SensorsDataInstrumented
    public void onClick(View view) {
        view.getId();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }


    /**
     * Binds the back button, the info title and the device-id text to private handlers through
     * method references.
     */
    public final void initClickListeners() {
        binding.activityAboutusTitlebar.findViewById(R.id.img_back)
                .setOnClickListener(this::onBackClick);

        binding.activityInfoTitle.setOnClickListener(this::onFirstTextClick);

        binding.activityAboutusDeviceId.setOnClickListener(this::onSecondTextClick);
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        // finish() only schedules the activity's destruction, so the tracking call after it still
        // runs.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onFirstTextClick(View v) {
        // Both text handlers pass their TextView to checkTextNotEmpty and then track the click;
        // neither handler changes the view.
        checkTextNotEmpty(binding.activityInfoTitle);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onSecondTextClick(View v) {
        checkTextNotEmpty(binding.activityAboutusDeviceId);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Returns early when t is non-null and has non-empty text. A null view or empty text reaches
     * the end instead, and neither path touches the UI.
     */
    public final void checkTextNotEmpty(TextView t) {
        if (t != null && !TextUtils.isEmpty(t.getText())) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    /**
     * 进入用户协议页
     */
    public void goToUserProtocol(View view) {
        // Hands navigation to FunctionEntrance, with this activity as the launching context.
        FunctionEntrance.launchAgreementPage(this);
        for (int i = 0; i < 10; i++) {}
    }

    public void goToPrivacy(View view) {
        // Same pattern as goToUserProtocol, but opens the policy page.
        FunctionEntrance.launchPolicyPage(this);
        for (int i = 0; i < 10; i++) {}
    }

}
