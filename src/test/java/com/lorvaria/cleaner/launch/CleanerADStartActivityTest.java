/*
 * Launches the start activity from the manifest's launcher intent and checks each branch of its
 * start flow: the agreement dialog on first launch, accepting or refusing it, the first-run
 * all-files-access request, a route path extra, and a notification task extra. setUp points
 * ARouter's static context at the current test's application and marks the agreement as not
 * accepted, so each test begins as a first launch unless it accepts first. Tests then move the
 * paused main looper on with idle so that delayed work can run. They read what was started from
 * the activity's or the application's shadow.
 */
package com.lorvaria.cleaner.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.defianttech.diskdiggerpro.R;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.base.BaseApplication;
import com.lorvaria.cleaner.base.CleanerApplication;
import com.lorvaria.cleaner.home.HomeAct;
import com.lorvaria.cleaner.module.launchad.StartupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppSettings;

/** The start screen, launched from the manifest under the app's own Application. */
@RunWith(RobolectricTestRunner.class)
public class CleanerADStartActivityTest {
    /**
     * The application Robolectric made for the current test; it is read again in setUp because
     * each test has its own.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ARouter inits once a JVM and keeps that first Application; Robolectric makes a new one for each test
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        // Tests that need an accepted agreement set this back to true before they launch.
        CommonApp.getInstance().setPrivacyAccepted(false);
    }

    private CleanerADStartActivity launch(Intent intent) {
        // setup runs create, start and resume, so the dialog and the views exist when this
        // returns.
        return Robolectric.buildActivity(CleanerADStartActivity.class, intent).setup().get();
    }

    private Intent launcherIntent() {
        // The launch intent is resolved from the merged manifest, so the first test also checks
        // which activity the manifest names as the entry point.
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private static void idle(int seconds) {
        // Advances the main looper's clock and runs every task that falls due in that span,
        // including tasks posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static AlertDialog agreementDialog() {
        // The cast fails if the latest dialog shown is not an AppCompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void assertStartsHome(Activity activity) {
        // Reading the next started activity removes it from the shadow's queue, so a second call
        // sees the next start or null.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("an activity is started", next);
        assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startsFromTheManifestShowsTheStartScreenAndStartsHome() {
        // The manifest's Application class is the one running, so the app's own start code has run
        // before the activity.
        assertTrue(app instanceof CleanerApplication);
        Intent intent = launcherIntent();
        assertEquals(CleanerADStartActivity.class.getName(), intent.getComponent().getClassName());

        CleanerADStartActivity activity = launch(intent);
        StartupView view = activity.findViewById(R.id.start_up_view);
        assertSame(activity.startupView, view);
        assertTrue(view.isShown());
        AlertDialog dialog = agreementDialog();
        assertTrue("the agreement is asked on the first launch", dialog.isShowing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // One second of looper time lets work posted after the click run before the checks.
        idle(1);

        assertTrue(CleanerApplication.Companion.isAgreementAccepted());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
        // Masks out the new-task bit: the home intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAcceptedAgreementIsNotAskedAgain() {
        CommonApp.getInstance().setPrivacyAccepted(true);
        CleanerADStartActivity activity = launch(launcherIntent());
        // Null here means no dialog was shown during this test at all.
        assertNull(ShadowDialog.getLatestDialog());
        idle(1);
        assertStartsHome(activity);
    }

    @Test
    public void aRefusedAgreementHidesTheStartScreenStillGoesOnAndIsAskedAgain() {
        CleanerADStartActivity activity = launch(launcherIntent());
        agreementDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // runOneTask runs only the first queued task, so the visibility is checked right after the
        // refusal and before any delayed move to home.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.GONE, activity.startupView.getVisibility());
        assertFalse(CleanerApplication.Companion.isAgreementAccepted());
        idle(1);
        assertStartsHome(activity);

        // Second launch in the same test: refusing did not store the agreement as accepted.
        launch(launcherIntent());
        assertTrue("asked again on the next launch", agreementDialog().isShowing());
    }

    @Test
    public void theFirstRunAsksForFileAccessOnceAndGoesHomeAfterTheAnswer() {
        CleanerADStartActivity activity = launch(launcherIntent());
        // Clears the flag that records an earlier file-access request, so the call below takes the
        // first-run path.
        AppSettings.setBoolKeyB(false);

        activity.checkPermissionsThenProceed();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The request goes out with code 1001 and opens the system page for all-files access.
        assertEquals(1001, request.requestCode);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, request.intent.getAction());
        assertTrue("the request is noted", AppSettings.getBoolKeyB());
        // The flag is now set, so this call must start nothing.
        activity.checkPermissionsThenProceed();
        assertNull("not asked twice", shadowOf(activity).getNextStartedActivityForResult());

        // Even a cancelled result moves on to home and raises the returning-from-settings flag.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(BaseApplication.isReturningFromSettings);
        idle(1);
        assertStartsHome(activity);
        // After 21 more seconds, 22 after the result in all, the flag has been cleared again.
        idle(21);
        assertFalse(BaseApplication.isReturningFromSettings);
    }

    @Test
    public void aRoutePathExtraOpensThatRouteAndThenHome() {
        CommonApp.getInstance().setPrivacyAccepted(true);
        // The extra names the start activity's own route, so following it shows up as a second
        // start of this class next to the home start.
        Intent intent = launcherIntent().putExtra("path", "/apppage/CleanerADStartActivity");
        CleanerADStartActivity activity = launch(intent);
        assertEquals("/apppage/CleanerADStartActivity", activity.routePath);

        // ARouter completes a route on its own thread, then starts the activity on the main thread
        List<String> started = new ArrayList<>();
        // Polls for up to 50 rounds, stopping once two starts are seen; each round moves the
        // looper on by one second, then sleeps 100 ms of real time so the routing thread can post
        // its work.
        for (int i = 0; i < 50 && started.size() < 2; i++) {
            idle(1);
            // Starts made through the application context go to the application's shadow queue
            // rather than the activity's, so this loop drains that queue.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            SystemClock.sleep(100);
        }
        assertTrue(started.toString(), started.contains(CleanerADStartActivity.class.getName()));
        assertTrue(started.toString(), started.contains(HomeAct.class.getName()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aNotificationTaskExtraOpensTheTaskWithoutRestartingHome() {
        CommonApp.getInstance().setPrivacyAccepted(true);
        // Task id 2 goes in as an extra; the check is only that the activity starts nothing of its
        // own within a second, home included.
        Intent intent = launcherIntent().putExtra(CleanerADStartActivity.extraTaskId, 2);
        CleanerADStartActivity activity = launch(intent);
        idle(1);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
