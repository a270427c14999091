/*
 * Opens the wifi screens the way the app routes them and checks the speed test and the safety
 * check. Routes go through CommonPageService, which starts the shell activity. The test catches
 * that start intent and builds a second shell from it, and that shell hosts the route's fragment.
 * The speed view model is driven directly to check its formatting, its finish signal and its stop.
 * The safety check is walked frame by frame, with the choreographer paused and the clock stepped
 * in 16 ms slices.
 */
package com.xm.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.xm.wifi.activity.ARouterShellActivity;
import com.xm.wifi.page.CommonPageService;
import com.xm.wifi.safedetect.SafeDetectFragment;
import com.xm.wifi.speedtest.SpeedTestFragment;
import com.xm.wifi.speedtest.speedinit.SpeedInitViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import unnamed.DetectItem;

@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {

    /** Opens a route the way the app does: CommonPageService starts the shell activity, which hosts the route's fragment. */
    private ARouterShellActivity openByRoute(String path) {
        // The first shell gives a shadow through which the intent started by the page service can
        // be read.
        ARouterShellActivity host = Robolectric.buildActivity(ARouterShellActivity.class).setup().get();
        new CommonPageService().launchARouterShellActivity(path);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("the page service starts the shell", intent);
        ActivityController<ARouterShellActivity> shell = Robolectric.buildActivity(ARouterShellActivity.class, intent).setup();
        // Idling the main looper runs pending work, so the fragment is attached and resumed before
        // it is looked up.
        ShadowLooper.idleMainLooper();
        return shell.get();
    }

    @Test
    public void shellOpensSpeedTestByRoute() {
        ARouterShellActivity shell = openByRoute("/wifi/SpeedTestFragment");
        // The shell places the route's fragment in android.R.id.content.
        Fragment fragment = shell.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(fragment instanceof SpeedTestFragment);
        assertTrue(fragment.isResumed());
        SpeedTestFragment speedTest = (SpeedTestFragment) fragment;
        assertNotNull("the init view got its view model", speedTest.binding.speedTestInitView.viewModel);
        // the title bar's back button leaves the screen
        ((com.xm.wifi.view.BaseCustomTitleBar) shell.findViewById(R.id.base_title_bar)).backView.performClick();
        assertTrue(shell.isFinishing());
    }

    @Test
    public void routeCheckAcceptsOnlyFragmentRoutes() {
        CommonPageService service = new CommonPageService();
        assertTrue(service.checkLaunchARouterShellActivity("/wifi/SpeedTestFragment"));
        assertTrue(service.checkLaunchARouterShellActivity("/wifi/SafetyDetectFragment"));
        assertFalse(service.checkLaunchARouterShellActivity("/wifi/NoSuchPage"));
        assertFalse(service.checkLaunchARouterShellActivity(""));
    }

    @Test
    public void speedIsShownInKilobytesOrMegabytes() {
        SpeedInitViewModel model = new SpeedInitViewModel();
        // Download comes first: 2048 shows as 2048 / 1024 = 2.00 with two decimals, and 512 stays
        // as 512. Progress is 2048 × 8 / 1024 / 128 / 100 = 0.00125.
        model.showSpeed(2048L, 512L);
        // Idling lets the values queued on the main looper reach the live data.
        ShadowLooper.idleMainLooper();
        assertEquals("2.00", model.getDownloadSpeed().getValue());
        assertEquals("512", model.getUploadSpeed().getValue());
        assertEquals(2048f * 8 / 1024 / 128 / 100, model.getProgress().getValue(), 1e-6);
        // Negative speeds mark the end of the test and set the finished value to true.
        model.showSpeed(-1L, -1L);
        ShadowLooper.idleMainLooper();
        assertEquals(Boolean.TRUE, model.getFinished().getValue());
    }

    @Test
    public void aSpeedTestStoppedBeforeItsEndShowsNoResult() {
        SpeedInitViewModel model = new SpeedInitViewModel();
        boolean[] shown = {false};
        model.setListener(() -> shown[0] = true);
        // Marks the model as running, as a download's start would, so scheduleFinish has a run to
        // end.
        model.running = true;
        model.scheduleFinish(); // as the download's start does
        // Stopping before the scheduled finish cancels it: five seconds of looper time later the
        // listener still has not been called.
        model.stop();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(shown[0]);
    }

    private static void advance(long millis) {
        // Steps the clock in 16 ms slices, about one frame each, so each paused choreographer
        // frame and the animation step it drives run in turn rather than in one jump.
        for (long t = 0; t < millis; t += 16) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void safetyCheckWalksItsStepsInOrderToTheResult() {
        // frames wait for the clock, so the walk can be watched step by step
        ShadowChoreographer.setPaused(true);
        ARouterShellActivity shell = openByRoute("/wifi/SafetyDetectFragment");
        SafeDetectFragment fragment = (SafeDetectFragment) shell.getSupportFragmentManager().findFragmentById(android.R.id.content);
        List<DetectItem> items = fragment.adapter.getItems();
        assertEquals(View.GONE, fragment.binding.defectFinishLayout.getVisibility());

        // 1600 ms is past one 1500 ms step. The first item is done (status 2), the text shows the
        // second item's title, and the third has not started (status 0).
        advance(1600);
        assertEquals(2, items.get(0).getStatus());
        assertEquals(0, items.get(2).getStatus());
        assertEquals(items.get(1).getTitle(), fragment.binding.safetyDetectingText.getText().toString());

        // 1500 ms per item covers every item's step, so all items finish and the result layout
        // replaces the detecting one.
        advance(1500L * items.size());
        for (DetectItem item : items) {
            assertEquals(2, item.getStatus());
        }
        assertEquals(items.get(items.size() - 1).getTitle(), fragment.binding.safetyDetectingText.getText().toString());
        assertEquals(View.VISIBLE, fragment.binding.defectFinishLayout.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.detectResultLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.wifiDetectLayout.getVisibility());
    }
}
