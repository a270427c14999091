/*
 * A Robolectric test that the auto results screen shows what earlier work recorded. A deep clean
 * runs over a 3 MB cache file, and a boost runs after BoostStrategyTest.twoAppsAnd4Gb. Then the
 * home tab of a VIP user starts AutoFuncationResultActivity from each of two buttons. results
 * builds the results screen started last from the host's shadow, and today reads its tv_size text.
 */
package com.lorvaria.cleaner.autoclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.lorvaria.home.fragment.HomePageFragmentTest.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.database.Boost;
import com.lorvaria.base.database.CleanerDao;
import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.activity.AutoFuncationResultActivity;
import com.lorvaria.cleaner.adapter.HomeFragmentAdapter;
import com.lorvaria.cleaner.boost.BoostStrategyTest;
import com.lorvaria.cleaner.deepclean.activity.DeepCleanScanActivity;
import com.lorvaria.cleaner.home.HomeAct;
import com.lorvaria.cleaner.utils.NativeBoostUtil;
import com.lorvaria.cleaner.viewmodel.VipDialogViewModel;
import com.lorvaria.home.fragment.HomePageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import unnamed.NumberUtils;

@RunWith(RobolectricTestRunner.class)
public class AutoResultsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshViewModelFactory() {
        // lifecycle keeps one AndroidViewModelFactory for the process, holding the Application of the test that made it
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
    }

    @After
    public void noVip() {
        VipDialogViewModel.setHasVip(false);
    }

    @Test
    public void theResultsOpenedFromTheHomeTabShowWhatACleanAndABoostRecorded() throws Exception {
        // a clean of 3 MB of junk on the clean page
        try (FileOutputStream out = new FileOutputStream(new File(app.getCacheDir(), "old.tmp"))) {
            out.write(new byte[3 * 1024 * 1024]);
        }
        DeepCleanScanActivity.start(app);
        DeepCleanScanActivity clean = Robolectric.buildActivity(DeepCleanScanActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // waitFor polls until pb_deep_clean is GONE before the clean button is clicked.
        waitFor(() -> clean.findViewById(R.id.pb_deep_clean).getVisibility() == View.GONE);
        clean.findViewById(R.id.btn_deep_clean).performClick();
        // a boost of the two apps running beside this one
        BoostStrategyTest.twoAppsAnd4Gb(app);
        // The result of scan goes straight to boost. The boost table is read right after, and a
        // later assert expects exactly one stored boost.
        NativeBoostUtil.boost(app, NativeBoostUtil.scan(app));
        List<Boost> boosts = new CleanerDao(app).boostDao().getRecentBoosts().getValue();

        // the home tab of a VIP user opens the results of the auto clean, then of the auto boost
        VipDialogViewModel.setHasVip(true);
        ARouter.getInstance().build("/homepage/HomeActivity").navigation(app);
        HomeAct host = Robolectric.buildActivity(HomeAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 of the view pager's adapter is cast to HomePageFragment, whose view holds both
        // buttons.
        HomePageFragment home = (HomePageFragment) ((HomeFragmentAdapter) host.binding.viewPager.getAdapter()).getItem(0);

        home.requireView().findViewById(R.id.iv_auto_clean).performClick();
        // The 3 * 1024 * 1024 = 3,145,728 bytes written above must show as 3.0.
        assertEquals("3.0", today(results(host)));

        home.requireView().findViewById(R.id.iv_native_boost).performClick();
        assertEquals(1, boosts.size());
        assertTrue(boosts.get(0).getPercentage() > 0);
        // The expected text is built from the stored percentage: NumberUtils.round applied to it,
        // followed by a percent sign.
        assertEquals(NumberUtils.round(boosts.get(0).getPercentage()) + "%", today(results(host)));
    }

    /** The results screen that the home screen started last, opened from its Intent. */
    private static Activity results(Activity host) {
        Intent next;
        // Intents for other activities are skipped. assertNotNull fails if the queue runs out
        // before a results screen is found.
        do {
            next = shadowOf(host).getNextStartedActivity();
            assertNotNull(next);
        } while (!AutoFuncationResultActivity.class.getName().equals(next.getComponent().getClassName()));
        Activity results = Robolectric.buildActivity(AutoFuncationResultActivity.class, next).setup().get();
        // Idles the main looper, so that what the results screen loads after it is created is
        // shown before tv_size is read.
        shadowOf(Looper.getMainLooper()).idle();
        return results;
    }

    private static String today(Activity results) {
        return ((TextView) results.findViewById(R.id.tv_size)).getText().toString();
    }
}
