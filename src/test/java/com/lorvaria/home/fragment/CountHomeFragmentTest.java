/*
 * Tests CountHomeFragment, the counting tab. It is hosted either in a bare AppCompatActivity
 * (showTab) or inside the home screen opened by its route (showTabInHome). Scan results are read
 * from the fragment's HomeViewModel by polling its top-scan LiveData while idling the main looper.
 * Automatic-clean scheduling is checked through Robolectric's AlarmManager shadow after VIP is
 * bought with the pay test answer set to paid. tearDown clears the VIP flag and that answer so
 * later tests start as non-VIP.
 */
package com.lorvaria.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.image.scanner.ScanCameraActivity;
import com.lorvaria.cleaner.viewmodel.VipDialogViewModel;
import com.lorvaria.home.R;
import com.lorvaria.home.data.HomeTopScanData;
import com.lorvaria.home.viewmodel.HomeViewModel;
import com.xm.ark.support.commonsdk.pay.WechatPay;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.List;

import unnamed.AppSettings;
import unnamed.LongValueStore;

@RunWith(RobolectricTestRunner.class)
public class CountHomeFragmentTest {

    /**
     * Set by showTab so tests can pause and resume the host and read the Intents it started.
     */
    private ActivityController<AppCompatActivity> controller;

    @After
    public void tearDown() {
        VipDialogViewModel.setHasVip(false);
        WechatPay.setAnswerForTest(false);
    }

    /**
     * commitNow adds the fragment synchronously; the idle that follows runs the work its views
     * posted.
     */
    private CountHomeFragment showTab() {
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        CountHomeFragment fragment = new CountHomeFragment();
        controller.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Opens the home screen by its route and shows its counting tab. */
    private CountHomeFragment showTabInHome() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/homepage/HomeActivity").navigation(app);
        ActivityController<com.lorvaria.cleaner.home.HomeAct> home =
                Robolectric.buildActivity(com.lorvaria.cleaner.home.HomeAct.class, shadowOf(app).getNextStartedActivity()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        com.lorvaria.cleaner.adapter.HomeFragmentAdapter pages =
                (com.lorvaria.cleaner.adapter.HomeFragmentAdapter) home.get().binding.viewPager.getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            if (pages.getItem(i) instanceof CountHomeFragment) {
                home.get().binding.tabLayout.getTabAt(i).select();
                shadowOf(Looper.getMainLooper()).idle();
                return (CountHomeFragment) pages.getItem(i);
            }
        }
        throw new AssertionError("the home screen has no counting tab");
    }

    private HomeTopScanData waitForScan(CountHomeFragment fragment) throws InterruptedException {
        // A provider scoped to the fragment returns the HomeViewModel already stored for that
        // owner, if there is one, so this reads the same LiveData the fragment fills.
        HomeViewModel vm = new ViewModelProvider(fragment).get(HomeViewModel.class);
        // Polls up to 200 times with 20 ms sleeps, about 4 s plus idle time. It returns the first
        // non-null data whose state has left 1, and throws if none does.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            HomeTopScanData data = vm.getTopScanData().getValue();
            if (data != null && data.getState() != 1) return data;
            Thread.sleep(20);
        }
        throw new AssertionError("the scan did not finish");
    }

    @Test
    public void tabShowsTheJunkItScanned() throws Exception {
        // 3 * 1024 * 1024 = 3145728 zero bytes at the root of external storage, which the tab is
        // expected to report as "3.0MB".
        try (FileOutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "junk.tmp"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        LongValueStore.getInstance().setHeartbeatPeriod(0); // no clean made lately
        CountHomeFragment fragment = showTabInHome();
        HomeTopScanData data = waitForScan(fragment);
        // Finding junk ends the scan in state 2; the empty-cache test expects 3.
        assertEquals(2, data.getState());
        assertEquals("3.0MB", data.getFileSizeText());
        // the clean card of the banner shows the size found
        fragment.requireView().findViewById(R.id.hb_home_top).measure(1080, 540);
        fragment.requireView().findViewById(R.id.hb_home_top).layout(0, 0, 1080, 540);
        ((androidx.viewpager2.widget.ViewPager2) ((android.view.ViewGroup) fragment.requireView()
                .findViewById(R.id.hb_home_top)).getChildAt(0)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(fragment.requireView(), "3.0MB"));
    }

    @Test
    public void emptyCachesShowThePhoneClean() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Only files directly in the cache dir are deleted, leaving no cache junk for the scan to
        // find.
        for (File f : app.getCacheDir().listFiles()) f.delete();
        LongValueStore.getInstance().setHeartbeatPeriod(0);
        assertEquals(3, waitForScan(showTab()).getState());
    }

    @Test
    public void scanTileOpensTheCamera() {
        CountHomeFragment fragment = showTab();
        fragment.requireView().findViewById(R.id.cl_scan_plant).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ScanCameraActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.hasExtra(ScanCameraActivity.EXTRA_SCAN_TYPE));
    }

    @Test
    public void photoRestoreCountIsKeptOnceMade() {
        CountHomeFragment fragment = showTab();
        // The count is shown as plain digits, so parseInt fails the test on any other text.
        String shown = ((TextView) fragment.requireView().findViewById(R.id.tv_home_photo_restore_count)).getText().toString();
        int count = Integer.parseInt(shown);
        assertTrue(count >= 20 && count <= 500);
        // After a pause and resume, the text must not change, and it must equal the value
        // AppSettings keeps, so the number is generated once and then reused.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ((TextView) fragment.requireView().findViewById(R.id.tv_home_photo_restore_count)).getText().toString());
        assertEquals(count, AppSettings.instance.getOrCreateRandomInt());
    }

    @Test
    public void autoCleanIsScheduledOnlyForVip() {
        // The user has not bought VIP here, so resuming the tab must schedule no alarm.
        showTab();
        controller.pause().resume();
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void autoCleanTimeAlreadyPastTodayIsSetForTomorrow() {
        long now = System.currentTimeMillis();
        // Example: at 14:00 the set time is 12:00. Today's 12:00 is past, so the alarm lands at
        // tomorrow's 12:00, 22 hours ahead. That fits the window below and keeps the hour and
        // minute.
        long setTime = now - 2 * 60 * 60 * 1000L; // the clean time the user set, two hours ago
        AppSettings.instance.setLongKeyH2(setTime);
        // Makes the pay call below report success; tearDown sets it back to false.
        WechatPay.setAnswerForTest(true);
        new VipDialogViewModel().pay(Robolectric.buildActivity(AppCompatActivity.class).get()); // VIP bought through the pay stand-in, answering paid for this test
        showTab(); // the tab schedules the VIP's automatic clean when it comes up
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        long at = scheduled.get(0).getTriggerAtMs();
        // The trigger must be in the future and at most one day away.
        assertTrue(at > now && at <= now + 24 * 60 * 60 * 1000L);
        Calendar want = Calendar.getInstance();
        want.setTimeInMillis(setTime);
        Calendar got = Calendar.getInstance();
        got.setTimeInMillis(at);
        assertEquals(want.get(Calendar.HOUR_OF_DAY), got.get(Calendar.HOUR_OF_DAY));
        assertEquals(want.get(Calendar.MINUTE), got.get(Calendar.MINUTE));
    }

    @Test
    public void aCleanMadeLessThanHalfAnHourAgoIsFollowedHalfAnHourAfterIt() {
        // Last clean 20 minutes ago: the next one is due 30 minutes after it, about 10 minutes
        // from now. The assertion allows 5000 ms either way for clock drift during the test.
        long lastClean = System.currentTimeMillis() - 20 * 60 * 1000L;
        AppSettings.instance.setLongKeyH2(lastClean);
        WechatPay.setAnswerForTest(true);
        new VipDialogViewModel().pay(Robolectric.buildActivity(AppCompatActivity.class).get());
        showTab();
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals(lastClean + 30 * 60 * 1000L, scheduled.get(0).getTriggerAtMs(), 5000);
    }

    /**
     * Uses the application's AlarmManager, the one the fragment schedules through, so its shadow
     * lists those alarms.
     */
    private ShadowAlarmManager alarms() {
        Context app = RuntimeEnvironment.getApplication();
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Depth-first search of the view tree. contentEquals compares characters, so a TextView
     * holding styled text still matches the plain string.
     */
    private static boolean hasText(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (hasText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
