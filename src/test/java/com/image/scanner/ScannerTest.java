/*
 * Robolectric tests of the scan screens. The router path /scanner/home must start ScanActivity
 * with NatureHomeFragment in its fragment container. A tap on the scan card without camera
 * permission must show ScanPermissionDialog. ScanCameraActivity.start must carry its type into
 * getScanType and tv_scan_type, and into a dialog title when its third argument is true. Each
 * activity is built from the Intent recorded on the application's shadow, so the start helpers are
 * tested along with the screens.
 */
package com.image.scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.image.scanner.dialog.ScanPermissionDialog;
import com.lorvaria.cleaner.nature.fragment.NatureHomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Test
    public void scannerHomeOpensByItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        // ARouter must be initialised before build(...).navigation can resolve a path. Navigating
        // with the application as the context records the started Intent on the application's
        // shadow.
        ARouter.init(app);
        ARouter.getInstance().build("/scanner/home").navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());

        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class, started).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof NatureHomeFragment);
    }

    @Test
    public void scanCardWithoutCameraPermissionExplainsFirst() {
        ScanActivity activity = Robolectric.buildActivity(ScanActivity.class).setup().get();
        activity.findViewById(R.id.cl_scan_fruit).performClick();
        // Runs the tasks queued on the main looper, so that work posted by the click has finished
        // before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScanPermissionDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cameraOpensWithTheTypeItWasGiven() {
        Application app = RuntimeEnvironment.getApplication();
        ScanCameraActivity.start(app, "plant");
        Intent started = shadowOf(app).getNextStartedActivity();
        ScanCameraActivity camera = Robolectric.buildActivity(ScanCameraActivity.class, started).setup().get();
        assertEquals("plant", camera.getScanType());
        assertEquals("plant", ((TextView) camera.findViewById(R.id.tv_scan_type)).getText().toString());
    }

    @Test
    public void cameraFromTheGuideTellsWhatTheScanDoes() {
        Application app = RuntimeEnvironment.getApplication();
        ScanCameraActivity.start(app, "animal", true);
        // setup() drives the activity to resumed, so the dialog it shows is by then the latest one
        // ShadowDialog has recorded.
        Robolectric.buildActivity(ScanCameraActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        assertEquals("animal", title.getText().toString());
    }
}
