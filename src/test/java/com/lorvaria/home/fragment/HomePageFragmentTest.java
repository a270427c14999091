/*
 * Tests HomePageFragment, the home screen's first tab. One test writes junk files into the app's
 * caches and opens the home screen by its route. It waits for the tab to report the total size,
 * follows the clean button to DeepCleanScanActivity, runs the clean there and checks that the
 * files are gone and zero is shown. The other test checks that a VIP's automatic clean is
 * scheduled half an hour after the last one. waitFor polls a condition while idling the main
 * looper, and both flows wait through it for background work.
 */
package com.lorvaria.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.adapter.HomeFragmentAdapter;
import com.lorvaria.cleaner.home.HomeAct;
import com.lorvaria.cleaner.viewmodel.VipDialogViewModel;
import com.xm.ark.support.commonsdk.pay.WechatPay;

import com.lorvaria.cleaner.deepclean.activity.DeepCleanScanActivity;
import com.lorvaria.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AppSettings;
import unnamed.SizeFormatter;
import unnamed.StringDecoder;

@RunWith(RobolectricTestRunner.class)
public class HomePageFragmentTest {
    /**
     * Keeps the written files so the test can check after the clean that each was deleted.
     */
    private File[] junk;

    @Test
    public void scanReportsTheJunkSizeAndTheCleanRemovesIt() throws IOException {
        // junk in the app's caches
        Context app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "junk");
        // mkdirs returns false if the directory already exists, so this also requires the junk dir
        // to start absent.
        assertTrue(dir.mkdirs());
        junk = new File[]{write(new File(dir, "a.tmp"), 1000), write(new File(dir, "b.bin"), 2000),
                write(new File(app.getExternalCacheDir(), "c.cache"), 4096)};
        // the storage permissions the home tab asks for (their names are hidden strings)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(StringDecoder.decode(""));

        // the home screen, opened by its route, shows the cleaner tab first
        ARouter.getInstance().build("/homepage/HomeActivity").navigation(app);
        // The route launch is recorded on the application's shadow, and the home activity is built
        // from that Intent.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeAct host = Robolectric.buildActivity(HomeAct.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = ((HomeFragmentAdapter) host.binding.viewPager.getAdapter()).getItem(0);
        assertTrue(tab instanceof HomePageFragment);
        HomePageFragment fragment = (HomePageFragment) tab;
        assertTrue(fragment.isResumed());

        // The expected total is 1000 + 2000 + 4096 = 7096 bytes. SizeFormatter returns the number
        // text and the unit text as a pair, checked against the title and its tip separately.
        kotlin.Pair<String, String> size = SizeFormatter.INSTANCE.format(1000 + 2000 + 4096);
        TextView title = fragment.requireView().findViewById(R.id.tv_clean_title);
        TextView unit = fragment.requireView().findViewById(R.id.tv_clean_title_tip);
        waitFor(() -> size.getFirst().equals(title.getText().toString()) && size.getSecond().equals(unit.getText().toString()));

        // one-tap clean: the clean page opens
        fragment.requireView().findViewById(R.id.tv_clean).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(host).getNextStartedActivity();
        // The click may start other activities first, so started Intents are skipped until the
        // clean page's appears or none are left.
        while (next != null && !DeepCleanScanActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(DeepCleanScanActivity.class.getName(), next.getComponent().getClassName());

        DeepCleanScanActivity clean = Robolectric.buildActivity(DeepCleanScanActivity.class, next).setup().get();
        TextView found = clean.findViewById(com.lorvaria.cleaner.R.id.tv_deep_clean_size);
        // The clean page shows the number and unit joined, unlike the tab's two views.
        waitFor(() -> (size.getFirst() + size.getSecond()).equals(found.getText().toString()));
        clean.findViewById(com.lorvaria.cleaner.R.id.btn_deep_clean).performClick();
        for (File file : junk) {
            // The file name is the failure message, so a failure names the file that survived.
            assertFalse(file.getName(), file.exists());
        }
        kotlin.Pair<String, String> none = SizeFormatter.INSTANCE.format(0L);
        // After the clean, the page shows SizeFormatter's text for 0 bytes.
        assertEquals(none.getFirst() + none.getSecond(), found.getText().toString());
    }

    @Test
    public void aVipsCleanMadeLessThanHalfAnHourAgoIsFollowedHalfAnHourAfterIt() {
        long lastClean = System.currentTimeMillis() - 20 * 60 * 1000L;
        AppSettings.instance.setLongKeyH2(lastClean);
        WechatPay.setAnswerForTest(true);
        // This class has no @After, so the VIP flag and pay answer are reset in finally even if an
        // assertion fails.
        try {
            new VipDialogViewModel().pay(Robolectric.buildActivity(AppCompatActivity.class).get());
            Context app = RuntimeEnvironment.getApplication();
            Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new HomePageFragment()).commitNow();
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowAlarmManager.ScheduledAlarm> scheduled =
                    shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
            assertEquals(1, scheduled.size());
            // 20 minutes since the last clean puts the alarm at lastClean plus 30 minutes, within
            // 5000 ms.
            assertEquals(lastClean + 30 * 60 * 1000L, scheduled.get(0).getTriggerAtMs(), 5000);
        } finally {
            VipDialogViewModel.setHasVip(false);
            WechatPay.setAnswerForTest(false);
        }
    }

    /**
     * Creates missing parent dirs, writes the given number of zero bytes and returns the file so
     * it can go straight into the array.
     */
    private static File write(File file, int bytes) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    /**
     * The condition is checked before any idling, so one that already holds returns at once.
     * Otherwise the main looper is idled every 20 ms until the condition holds, and the test fails
     * once 10 s pass.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Interruption is turned into an AssertionError, so callers need no throws clause.
                throw new AssertionError(e);
            }
        }
    }
}
