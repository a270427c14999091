/*
 * Opens the modular clean home through its ARouter route and checks four things: the battery icon
 * against sticky battery broadcasts, that the page stops listening once destroyed, and the clean
 * button's scan and permission paths. Each test goes through openByRoute. It clears lifecycle's
 * cached view model factory, follows the route to get the started intent, builds that activity,
 * and finds the CleanModuleFragment in its container. The controller it keeps lets a test pause,
 * stop, restart or destroy that same screen.
 */
package com.lorvaria.cleaner.modular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lorvaria.cleaner.cleanupexpert.R;
import com.lorvaria.cleaner.module.home.index.data.HomeTopScanData;
import com.lorvaria.cleaner.module.home.index.fragment.CleanModuleFragment;
import com.lorvaria.home.fragment.HomePageFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppSettings;
import unnamed.StringResolver;

@RunWith(RobolectricTestRunner.class)
public class ModularUiTest {
    /**
     * Field initialisers run for each test instance, after Robolectric has made that test's
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Null until openByRoute sets it.
     */
    private ActivityController<ModularUiActivity> controller;

    private CleanModuleFragment openByRoute() {
        // lifecycle keeps the factory of AndroidViewModels, with its application, in a static: on a phone there is one
        // application, here each test has its own
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        // Robolectric does not launch started activities, so the test builds the activity itself
        // from the intent the route produced.
        Intent started = Routes.open("/clean/ModularUiActivity");
        assertEquals(ModularUiActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(ModularUiActivity.class, started).setup();
        ModularUiActivity screen = controller.get();
        // Looked up by container id after setup has run the activity's fragment transactions.
        Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.modular_fragment);
        assertTrue(fragment instanceof CleanModuleFragment);
        return (CleanModuleFragment) fragment;
    }

    private void noUsageAccess() {
        // Sets the usage stats operation to ignored for this app, so a check of usage access sees
        // it as not granted.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
    }

    private static Intent battery(int level, int plugged) {
        // With a scale of 100 the level reads as a percentage: 55 means 55 %.
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged);
    }

    @Test
    public void theModularHomeShowsTheBatteryLevelOfTheBatteryBroadcast() {
        CleanModuleFragment fragment = openByRoute();
        // The system keeps a sticky broadcast and hands it to receivers registered later, which
        // the restart step below relies on.
        app.sendStickyBroadcast(battery(55, BatteryManager.BATTERY_PLUGGED_AC));
        shadowOf(Looper.getMainLooper()).idle();
        ImageView icon = fragment.requireView().findViewById(R.id.bg_battery);
        // 55 % falls in the 51 to 60 band, so the icon must come from ic_bt_51_60.
        assertEquals(R.drawable.ic_bt_51_60, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Plugged 0 means not charging; at 100 % the icon comes from ic_bt_100.
        app.sendStickyBroadcast(battery(100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.drawable.ic_bt_100, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // the level falls while the page is away; coming back, the page reads it again
        controller.pause().stop();
        app.sendStickyBroadcast(battery(15, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The icon still shows 100 % while the page is stopped, even though a 15 % broadcast
        // arrived.
        assertEquals(R.drawable.ic_bt_100, shadowOf(icon.getDrawable()).getCreatedFromResId());
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // 15 % falls in the 11 to 20 band.
        assertEquals(R.drawable.ic_bt_11_20, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aClosedModularHomeNoLongerListensToTheBattery() {
        openByRoute();
        controller.pause().stop().destroy();
        // Every receiver still registered with the application is checked: none may filter for
        // battery changes after destroy.
        for (org.robolectric.shadows.ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            assertFalse(w.getIntentFilter().hasAction(Intent.ACTION_BATTERY_CHANGED));
        }
    }

    @Test
    public void theCleanButtonStartsAScan() {
        // the permission step has been passed three times before; usage access not given, as on a phone
        AppSettings.setPermissionRequestCount(3);
        // Usage access is denied before the page opens and reads it.
        noUsageAccess();
        CleanModuleFragment fragment = openByRoute();
        // Kept so the test can later tell that the click set a new state object rather than
        // changing this one.
        HomeTopScanData before = fragment.getViewModel().getTopScanData().getValue();

        fragment.requireView().findViewById(R.id.tv_clean).performClick();

        // the scanning state shows while the running apps are scanned off the main thread
        HomeTopScanData after = fragment.getViewModel().getTopScanData().getValue();
        // assertNotSame checks identity, so the view model must post a new HomeTopScanData for the
        // scanning state.
        assertNotSame(before, after);
        assertEquals(HomeTopScanData.STATE_SCANNING, after.getState());
        // Polls until the scan off the main thread reports ready.
        HomePageFragmentTest.waitFor(() ->
                fragment.getViewModel().getTopScanData().getValue().getState() == HomeTopScanData.STATE_READY);
        assertEquals(View.VISIBLE, fragment.getLottieView().getVisibility());
    }

    @Test
    public void onFirstUseTheCleanButtonAsksThroughThePermissionRequesterAndScansOnceGranted() {
        // the two permissions the clean home asks for (their names are hidden strings), given by the user
        shadowOf(app).grantPermissions(StringResolver.resolve(""));
        // Only the granted permissions are in place; usage access stays denied.
        noUsageAccess();
        CleanModuleFragment fragment = openByRoute();
        HomeTopScanData before = fragment.getViewModel().getTopScanData().getValue();

        fragment.requireView().findViewById(R.id.tv_clean).performClick();
        // Drains the looper so the work posted by the click, including the permission request,
        // runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        // A new state object shows the page moved on once the permissions came back granted.
        assertNotSame(before, fragment.getViewModel().getTopScanData().getValue());
        // the asking is counted: from the third time on the button scans without asking
        assertEquals(1, AppSettings.getPermissionRequestCount());
    }
}
