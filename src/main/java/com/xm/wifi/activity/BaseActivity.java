package com.xm.wifi.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xm.wifi.fragment.AbstractFragment;
import com.obraren.tool.statistics.internal.crashreport.MemoryUtil;

import unnamed.ResourcesManager;
import unnamed.StatusBarHelper;

public abstract class BaseActivity extends AppCompatActivity {
    public Fragment currentFragment;
    public Dialog loadingDialog;

    /**
     * Whether the resources get the custom configuration instead of the system one.
     *
     * @return true for the custom configuration
     */
    public boolean usesCustomResources() {
        return true;
    }

    @Override
    public Resources getResources() {
        if (usesCustomResources()) {
            ResourcesManager manager = ResourcesManager.getInstance();
            Resources resources = super.getResources();
            manager.applyCustomResources(resources);
            return resources;
        }
        ResourcesManager manager = ResourcesManager.getInstance();
        Resources resources = super.getResources();
        manager.applySystemResources(resources);
        return resources;
    }

    /**
     * Called when the activity is starting. This is where most initialization should go:
     *
     * @param savedInstanceState If the activity is being re-initialized after previously being shut down then this Bundle contains
     *                           the data it most recently supplied in <b>onSaveInstanceState(Bundle)</b>.  <b><i>Note: Otherwise it is null.</i></b>
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);
        StatusBarHelper.setLightStatusBar(this, !isStatusBarLight());
    }

    public boolean isStatusBarLight() {
        return true;
    }

    public void onPreCreate() {
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        MemoryUtil.release(this);
        super.onDestroy();
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onBackPressed() {
        if (currentFragment != null && currentFragment instanceof AbstractFragment) {
            boolean intercepted = ((AbstractFragment) currentFragment).onBackPressed();
            if (intercepted) {
                return;
            }
        }
        super.onBackPressed();
    }
}
