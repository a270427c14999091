/*
 * Exercises HomeAct, the home screen, after it is opened through its ARouter route: tab and pager
 * wiring, the event that opens the feed ad guide, the double-back exit, redirect and route extras
 * on new intents, and the once-a-day interstitial. openHome navigates, takes the recorded start
 * intent and builds the activity from it, keeping the controller in a field. Tests reuse that
 * field to deliver new intents, and closeHome tears it down after each test. openedPages drains
 * the activities the screen started, and the interstitial test reaches the private loadAd and
 * adWorker by reflection.
 */
package com.lorvaria.cleaner.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import androidx.fragment.app.Fragment;

import com.lorvaria.cleaner.adapter.HomeFragmentAdapter;
import com.lorvaria.cleaner.app.databinding.ActivityHomeBinding;
import com.lorvaria.home.activity.HomeFeedAdGuideActivity;
import com.xm.wifi.web.component.ClientCommonWebActivity;

import org.greenrobot.eventbus.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.DayStore;
import unnamed.HomeConst;
import unnamed.SwitchTabEvent;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest {

    /**
     * Set by openHome and shared by the new-intent tests and the teardown.
     */
    private ActivityController<HomeAct> controller;

    @After
    public void closeHome() {
        // Tests that never opened the home screen leave the controller null; otherwise the
        // activity is taken through pause, stop and destroy before the next test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the home screen by its route, as the launcher and the app's pages do. */
    private HomeAct openHome(Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        // Under Robolectric navigation only records a start intent on the application; that intent
        // is picked up next and passed to buildActivity, so the activity receives the extras
        // exactly as the route set them.
        ARouter.getInstance().build("/homepage/HomeActivity").with(extras.getExtras()).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(HomeAct.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(HomeAct.class, started).setup();
        // Runs posted work, such as tab setup and fragment transactions, before the test reads the
        // screen.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void opensByItsRouteWithItsTabsAndATabSwitchesThePage() {
        HomeAct home = openHome(new Intent());
        ActivityHomeBinding binding = home.binding;
        assertEquals(View.GONE, binding.loadingLayout.loadingContainer.getVisibility());
        // The tab count must match the pager's page count, and every tab has its own custom view.
        int count = binding.viewPager.getAdapter().getCount();
        assertEquals(count, binding.tabLayout.getTabCount());
        assertTrue(count >= 2);
        for (int i = 0; i < count; i++) {
            assertNotNull(binding.tabLayout.getTabAt(i).getCustomView());
        }
        assertEquals(0, binding.viewPager.getCurrentItem());
        // Selecting the last tab moves the pager once the looper runs, and only that page's
        // fragment is resumed, not the first page's.
        binding.tabLayout.getTabAt(count - 1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(count - 1, binding.viewPager.getCurrentItem());
        Fragment shown = ((HomeFragmentAdapter) binding.viewPager.getAdapter()).getItem(count - 1);
        assertTrue(shown.isResumed());
        assertFalse(((HomeFragmentAdapter) binding.viewPager.getAdapter()).getItem(0).isResumed());
    }

    @Test
    public void switchTabEventOpensTheFeedAdGuide() {
        HomeAct home = openHome(new Intent());
        // A SwitchTabEvent with index 0 on the default EventBus makes the home screen start the
        // feed ad guide, recorded on the activity's shadow.
        EventBus.getDefault().post(new SwitchTabEvent(0));
        Intent guide = shadowOf(home).getNextStartedActivity();
        assertNotNull(guide);
        assertEquals(HomeFeedAdGuideActivity.class.getName(), guide.getComponent().getClassName());
        HomeFeedAdGuideActivity page = Robolectric.buildActivity(HomeFeedAdGuideActivity.class, guide).setup().get();
        // The guide page built from that intent shows its confirm area.
        assertEquals(View.VISIBLE, page.binding.llDialogConfirm.getVisibility());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesOnceIsOnlyAHint() throws Exception {
        HomeAct home = openHome(new Intent());
        // A first press only shows a toast and leaves the screen open.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertNotNull(ShadowToast.getLatestToast());
        // A real wall-clock sleep, not looper idling; at 2100 ms the next press falls just past
        // the two-second window, so it counts as a first press again, and the third, right after
        // it, finishes the screen.
        Thread.sleep(2100);
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void redirectHomeExtraIsActedOnOnce() {
        HomeAct home = openHome(new Intent());
        // Redirecting home keeps page 0, and the extra is then overwritten with an empty string,
        // so the same intent is not acted on a second time.
        Intent again = new Intent(home, HomeAct.class).putExtra(HomeConst.EXTRA_REDIRECT, HomeConst.REDIRECT_HOME);
        controller.newIntent(again);
        assertEquals(0, home.binding.viewPager.getCurrentItem());
        assertEquals("", home.getIntent().getStringExtra(HomeConst.EXTRA_REDIRECT));
    }

    /** The pages the home screen opened since the last look, by class name. */
    private static List<String> openedPages(HomeAct home) {
        // 300 ms of looper time lets delayed navigation run before the started activities are
        // collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        List<String> pages = new ArrayList<>();
        // Each getNextStartedActivity call removes the intent it returns, so the loop empties the
        // queue and a later call sees only newer starts.
        for (Intent next; (next = shadowOf(home).getNextStartedActivity()) != null; ) {
            pages.add(next.getComponent().getClassName());
        }
        return pages;
    }

    @Test
    public void aRouteAndATabAreActedOnForTheIntentThatCarriesThemOnly() {
        HomeAct home = openHome(new Intent());
        // Drains the pages opened during startup so they do not count toward the next check.
        openedPages(home);
        String web = ClientCommonWebActivity.class.getName();
        // routeParam names a route to open and tabIndex a page to select; both are applied for
        // this intent.
        controller.newIntent(new Intent(home, HomeAct.class).putExtra("routeParam", "/wifi/CommonWebViewActivity")
                .putExtra("tabIndex", 1));
        assertTrue(openedPages(home).contains(web));
        assertEquals(1, home.binding.viewPager.getCurrentItem());
        home.binding.tabLayout.getTabAt(0).select();
        // A new intent without those extras must neither reopen the web page nor switch back to
        // tab 1; the pager stays on the tab picked by hand.
        controller.newIntent(new Intent(home, HomeAct.class));
        assertFalse(openedPages(home).contains(web));
        assertEquals(0, home.binding.viewPager.getCurrentItem());
    }

    /**
     * Reads the private adWorker field; null means loadAd created no ad worker.
     */
    private static Object adWorkerOf(HomeAct home) throws Exception {
        Field field = HomeAct.class.getDeclaredField("adWorker");
        field.setAccessible(true);
        return field.get(home);
    }

    @Test
    public void interstitialShowsOnceADay() throws Exception {
        HomeAct home = openHome(new Intent());
        // loadAd is private, so it is made accessible and invoked directly to test its day check
        // on its own.
        Method loadAd = HomeAct.class.getDeclaredMethod("loadAd");
        loadAd.setAccessible(true);

        // A stamp from one second ago counts as today, so loadAd creates no ad worker and leaves
        // the stamp unchanged.
        long earlierToday = System.currentTimeMillis() - 1000;
        DayStore.putLong("", earlierToday);
        loadAd.invoke(home);
        assertNull(adWorkerOf(home));
        assertEquals(earlierToday, DayStore.readLong(""));

        // A stamp 24 hours back falls on an earlier day, so the ad worker is created and the stamp
        // is moved forward to the present.
        long yesterday = System.currentTimeMillis() - 24L * 3600 * 1000;
        DayStore.putLong("", yesterday);
        loadAd.invoke(home);
        assertNotNull(adWorkerOf(home));
        assertTrue(DayStore.readLong("") > yesterday);
    }
}
