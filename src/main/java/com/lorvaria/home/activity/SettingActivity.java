/*
 * Runs the settings screen and acts as the SettingContract for a SettingPresenter that it creates
 * in initData and destroys in onDestroy. initData styles the status bar and title bar, and shows
 * extra debug entries when DebugChecker.isDebug() is true. onResume sets the login-row label based
 * on whether AccountDataManager holds a non-empty token. onClick dispatches by view id to the
 * feedback, login or logout-confirmation, and launchLogoutAccount flows. A confirmed logout goes
 * through presenter.logout, and onLogoutSuccess, a contract callback, shows a toast and resets the
 * label.
 */
package com.lorvaria.home.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.home.R;
import com.lorvaria.home.data.account.AccountDataManager;
import com.lorvaria.home.databinding.ActivitySettingBinding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.ark.support.functions.FunctionEntrance;
import com.xm.ark.utils.StatusBarUtil;
import com.obraren.tool.base.activity.AbstractActivity;
import com.obraren.tool.utils.permission.PermissionGuideActivity;

import java.util.List;

import unnamed.AccountActions;
import unnamed.DayStore;
import unnamed.DebugChecker;
import unnamed.SettingContract;
import unnamed.SettingPresenter;
import unnamed.StatusBarAdapter;
import unnamed.StringResolver;

public class SettingActivity extends AbstractActivity<ActivitySettingBinding> implements SettingContract {

    /**
     * Stays null until initData runs, so both onDestroy and the logout confirmation depend on
     * initData having run first.
     */
    public SettingPresenter presenter;

    @NonNull
    @Override
    public ActivitySettingBinding createViewBinding(@NonNull LayoutInflater layoutInflater) {
        ActivitySettingBinding binding = createBinding(layoutInflater);
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return binding;
    }

    public ActivitySettingBinding createBinding(@NonNull LayoutInflater layoutInflater) {
        ActivitySettingBinding binding = ActivitySettingBinding.inflate(layoutInflater);
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return binding;
    }

    @Override
    public void initData() {
        StatusBarUtil.setTranslate(this, false);

        StatusBarAdapter.adjustStatusBar(this, binding.barStatusBar);

        binding.activitySettingTitlebar.findViewById(R.id.img_back)
                .setOnClickListener(this::onBackClick);

        ((TextView) binding.activitySettingTitlebar.findViewById(R.id.tv_title)).
                setText(getText(R.string.setting_center));

        // Must exist before any click can reach onLogoutConfirmed, which calls presenter.logout.
        presenter = new SettingPresenter(this, this);

        // Debug-only block that shows activitySettingOutsideAd and the ad SDK debug entry; the
        // entry's click opens AccountActions.launchDebug.
        if (DebugChecker.isDebug()) {
            binding.activitySettingOutsideAd.setVisibility(View.VISIBLE);
            // Looked up with findViewById rather than through the binding, so the layout must
            // contain this id or the next line throws a NullPointerException.
            View adSDKDebugSettingView = findViewById(R.id.activity_setting_scene_ad_sdk_debug);
            adSDKDebugSettingView.setVisibility(View.VISIBLE);
            adSDKDebugSettingView.setOnClickListener(v -> onSdkDebugClick(v));
        }

    }

    @Override
    public void initListener() {}

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onSdkDebugClick(View v) {
        AccountActions.launchDebug(this);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Set in onResume so the label is recomputed each time the screen returns to the
        // foreground, for example after the ARouter login route opened from onClick.
        if (!TextUtils.isEmpty(AccountDataManager.getToken())) {
            binding.tvWechatLogin.setText(StringResolver.resolve(""));
        } else {
            binding.tvWechatLogin.setText(StringResolver.resolve(""));
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // Dispatches by view id; ids not matched here still fall through to the click tracking at
        // the end.
        if (id == R.id.activity_setting_feedback) {
            openFeedback();
        } else if (id == R.id.activity_wechat_login) {
            // With a non-empty token, the tap asks for confirmation before logging out. Without
            // one, it opens the resolved route through ARouter.
            if (!TextUtils.isEmpty(AccountDataManager.getToken())) {
                new AlertDialog.Builder(this)
                        .setMessage(StringResolver.resolve(""))
                        .setPositiveButton(StringResolver.resolve(""), (dialog, which) -> onLogoutConfirmed(dialog, which))
                        .setNegativeButton(StringResolver.resolve(""), (dialog, which) -> {
                            // Cancel only dismisses and tracks the dialog; the token is left as it
                            // is.
                            dialog.cancel();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                System.out.println("i am a java");
                            }
                        }).create().show();
            } else {
                ARouter.getInstance().build(StringResolver.resolve("")).navigation();
            }
        } else if (id == R.id.activity_setting_logout_account) {
            AccountActions.launchLogoutAccount(this);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the presenter created in initData after the base class's own destruction.
        presenter.destroy();
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
    }

    @Override
    public void onLogoutSuccess() {
        // Resets the label right away instead of waiting for the next onResume.
        Toast.makeText(this, StringResolver.resolve(""), Toast.LENGTH_SHORT).show();

        binding.tvWechatLogin.setText(StringResolver.resolve(""));

        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @SensorsDataInstrumented
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        // Dismisses the dialog, then starts the logout through the presenter and tracks the
        // confirmation.
        dialog.cancel();
        presenter.logout();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
        for (int i = 0; i < 10; i++) {}
    }

    public void openFeedback() {
        // onPermissionGranted stores true under this key, so after the first grant, feedback opens
        // directly without the permission guide.
        if (DayStore.getBoolean(StringResolver.resolve(""))) {
            FunctionEntrance.launchSettingActivity(this, null);
            if (67108864L > System.currentTimeMillis()) {
                System.out.println("i will go to cinema but not a kfc");
            }
        } else {
            String permissionTips = getResources().getString(R.string.write_permission_tips);
            // Shows the permission tips from resources and hands control to
            // PermissionGuideActivity. Feedback opens only when its callback reaches
            // onPermissionGranted.
            PermissionGuideActivity.start(this,
                    permissionTips,
                    (isAllGranted, grantedList, deniedList) -> onPermissionGranted(isAllGranted, grantedList, deniedList),
                    StringResolver.resolve(""));
            if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    /**
     * Opens the same screen as the direct path in openFeedback, then stores the DayStore flag that
     * lets later taps skip the guide. The grant result and the two lists are not inspected.
     */
    private void onPermissionGranted(boolean isAllGranted, List grantedList, List deniedList) {
        FunctionEntrance.launchSettingActivity(this, null);

        DayStore.putBoolean(StringResolver.resolve(""), true);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

}
