/*
 * Hosts one fragment chosen by a string extra of the launching intent, creates it through
 * FragmentFactory and adds it over the window content. When a second boolean extra is true, a
 * boolean flag is written into the fragment's arguments before it is added. Once the add
 * transaction commits, bindTitleBar finds the title bar and routes its back button to onBackClick.
 * That handler records the page, sets static skip flags on the speed-test and safe-detect
 * fragments, reports an event for those two fragment types, and then runs the back handling
 * inherited from BaseActivity.
 */
package com.xm.wifi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xm.wifi.R;
import com.xm.wifi.safedetect.SafeDetectFragment;
import com.xm.wifi.speedtest.SpeedTestFragment;
import com.xm.wifi.view.BaseCustomTitleBar;

import unnamed.EventReporter3;
import unnamed.FragmentFactory;
import unnamed.PageTracker;
import unnamed.StringResolver;

/**
 * 可用于ARouter启动的壳Activity，按Intent中传入的名称创建并显示Fragment。
 */
public class ARouterShellActivity extends BaseTransparentActivity {
    /**
     * Static, so every instance shares it; it is passed to PageTracker on each back click and
     * stays empty unless other code assigns it.
     */
    public static String pageName = "";


    /**
     * BaseActivity.onCreate passes the negation of this value to
     * StatusBarHelper.setLightStatusBar, so returning false makes it pass true.
     */
    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    /**
     * Kept as a field so the same Runnable can be handed to runOnCommit.
     */
    public final Runnable titleBarInitAction = () -> bindTitleBar();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent impIntent = getIntent();

        // When the factory returns null, neither the argument step nor the transaction runs, and
        // the activity shows no fragment.
        currentFragment = FragmentFactory.createFragment(impIntent.getStringExtra(StringResolver.resolve("")));
        if (currentFragment != null && impIntent.getBooleanExtra(StringResolver.resolve(""), false)) {
            Bundle fragmentArgs = currentFragment.getArguments();
            // Existing arguments are kept and extended; a new Bundle is created only when the
            // fragment has none.
            if (fragmentArgs == null) {
                fragmentArgs = new Bundle();
            }
            fragmentArgs.putBoolean(StringResolver.resolve(""), true);
            currentFragment.setArguments(fragmentArgs);
        }
        if (currentFragment != null) {
            // The fragment goes into android.R.id.content, so this activity needs no layout of its
            // own, and currentFragment is what BaseActivity.onBackPressed later offers the back
            // event to.
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(android.R.id.content, currentFragment)
                    .runOnCommit(titleBarInitAction)
                    .commit();
        }
    }

    /**
     * Runs only after the commit, because base_title_bar is looked up through the activity. A
     * missing bar leaves the back button without this listener.
     */
    public final void bindTitleBar() {
        BaseCustomTitleBar baseCustomTitleBar = findViewById(R.id.base_title_bar);
        if (baseCustomTitleBar != null) {
            baseCustomTitleBar.setOnBackClickListener(this::onBackClick);
        }
    }

    @SensorsDataInstrumented
    private void onBackClick(View v) {
        PageTracker.track(pageName, StringResolver.resolve(""));
        // Both static flags are set before onBackPressed below, so they are already true during
        // the back handling it triggers.
        SpeedTestFragment.skipBackAction = true;
        SafeDetectFragment.backPressSkip = true;
        // The instanceof checks pick which event to report, and any other fragment type reports
        // nothing.
        if (currentFragment instanceof SpeedTestFragment) {
            EventReporter3.INSTANCE.report(StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""));
        } else if (currentFragment instanceof SafeDetectFragment) {
            EventReporter3.INSTANCE.report(StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""),
                    StringResolver.resolve(""));
        }
        // BaseActivity first lets an AbstractFragment intercept the back event and falls through
        // to the default handling only when the fragment returns false.
        onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
