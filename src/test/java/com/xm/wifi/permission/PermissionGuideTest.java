/*
 * Robolectric tests that drive PermissionRequester2's fluent request (buildRequest, then
 * setMessage, setDelayMillis and setCallback, then request) and its three-list group request.
 * Outcomes are read from the callbacks a Recorder logs, from the activity the request starts, and
 * from PermissionHelper's per-permission bookkeeping, which the third test reaches through the
 * "permission_requests" SharedPreferences. The requester is a singleton shared by every test, so
 * each test builds its own activity first. After each request the main looper is idled before
 * anything is asserted, so posted work has run by then.
 */
package com.xm.wifi.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obraren.tool.utils.permission.PermissionGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.PermissionCallback;
import unnamed.PermissionRequester2;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideTest {

    /**
     * Logs each callback as one string in call order, so a test can compare the whole sequence;
     * onResult leaves its fourth list out of the log.
     */
    static class Recorder implements PermissionCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onResult(boolean allGranted, List<String> granted, List<String> denied, List<String> forever) {
            events.add("result " + allGranted + " " + granted + " " + denied);
        }

        @Override
        public void onGranted(List<String> grantedList) {
            events.add("granted " + grantedList);
        }

        @Override
        public void onDelayed(List<String> delayedList) {
            events.add("delayed " + delayedList);
        }

        @Override
        public void onRequest(List<String> requestList) {
            events.add("request " + requestList);
        }
    }

    /**
     * setup() takes the activity through create, start and resume before it is given
     * Theme_AppCompat and returned.
     */
    private AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        return activity;
    }

    @Test
    public void missingPermissionIsAskedForAndTheGuideOpensWithTheMessage() {
        AppCompatActivity activity = activity();
        Recorder recorder = new Recorder();

        PermissionRequester2.getInstance().buildRequest(Manifest.permission.ACCESS_FINE_LOCATION)
                .setMessage("why").setCallback(recorder).request(activity);
        // Advances the main looper clock by 300 ms and runs everything posted up to then, before
        // the log and the started activity are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        // Only onRequest is expected while the permission is being asked for; no grant or result
        // has arrived yet.
        assertEquals(Collections.singletonList("request [" + Manifest.permission.ACCESS_FINE_LOCATION + "]"), recorder.events);
        Intent guide = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionGuideActivity.class.getName(), guide.getComponent().getClassName());
        // The guide page is built from the very intent that was started, so the message must
        // travel in its extras; it is expected as the text of the content frame's first child.
        PermissionGuideActivity page = Robolectric.buildActivity(PermissionGuideActivity.class, guide).setup().get();
        assertEquals("why", ((TextView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
    }

    @Test
    public void grantedPermissionIsReportedWithoutAskingAndUndeclaredOneIsRefused() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted at the application level before the activity exists, so the request finds fine
        // location already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AppCompatActivity activity = activity();
        Recorder recorder = new Recorder();

        PermissionRequester2.getInstance()
                .buildRequest(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS)
                .setCallback(recorder).request(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // The held permission is reported first, through onGranted, without being asked for.
        assertEquals("granted [" + Manifest.permission.ACCESS_FINE_LOCATION + "]", recorder.events.get(0));
        // Then a failed result: allGranted is false, the granted list is empty even though
        // location is held, and READ_CONTACTS is denied.
        assertEquals("result false [] [" + Manifest.permission.READ_CONTACTS + "]", recorder.events.get(1));

        // the same request without a callback is answered by no one and goes through
        PermissionRequester2.getInstance()
                .buildRequest(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_CONTACTS).request(activity);
        // Nothing is asserted here; the test passes as long as this request and idle throw nothing
        // without a callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void ofTwoPermissionGroupsBothAreAskedForUnlessOneIsBlocked() {
        activity();
        List<String> none = Collections.emptyList();
        List<String> important = Collections.singletonList(Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> normal = Collections.singletonList(Manifest.permission.ACCESS_COARSE_LOCATION);
        // With an empty first list, both single-permission groups are asked for, and each is
        // recorded, so each is inside a 60 000 ms delay right afterwards.
        PermissionRequester2.getInstance().requestPermissionGroups(none, important, normal);
        assertTrue(PermissionHelper.isInDelayPeriod(important.get(0), 60_000));
        assertTrue(PermissionHelper.isInDelayPeriod(normal.get(0), 60_000));

        // asked for long ago and refused for good: the blocked group is left, the other is asked for
        SharedPreferences asked = RuntimeEnvironment.getApplication().getSharedPreferences("permission_requests", Context.MODE_PRIVATE);
        // clear() also drops fine location's record from the first round, so the check below shows
        // that the second round recorded it again; coarse location is left with a record of 1.
        asked.edit().clear().putLong(normal.get(0), 1L).apply();
        PermissionRequester2.getInstance().requestPermissionGroups(none, important, normal);
        assertTrue(PermissionHelper.isInDelayPeriod(important.get(0), 60_000));
        // The blocked permission's record is still 1, so the second round did not ask for it.
        assertEquals(1L, asked.getLong(normal.get(0), 0L));
    }

    @Test
    public void aPermissionAskedForRecentlyWaitsOutItsDelay() {
        AppCompatActivity activity = activity();
        // Records coarse location as just asked for, so the request below falls inside its 60 000
        // ms delay.
        PermissionHelper.requestPermissions(Collections.singletonList(Manifest.permission.ACCESS_COARSE_LOCATION));
        Recorder recorder = new Recorder();

        PermissionRequester2.getInstance().buildRequest(Manifest.permission.ACCESS_COARSE_LOCATION)
                .setDelayMillis(60_000).setCallback(recorder).request(activity);
        shadowOf(Looper.getMainLooper()).idle();

        // The delayed permission comes back through onDelayed, as the first event, rather than
        // being asked for.
        assertEquals("delayed [" + Manifest.permission.ACCESS_COARSE_LOCATION + "]", recorder.events.get(0));
        // The one earlier ask is expected to reach a limit of 1.
        assertTrue(PermissionHelper.isPermissionRequestLimited(Manifest.permission.ACCESS_COARSE_LOCATION, 1));
    }
}
