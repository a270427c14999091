/*
 * Checks, under Robolectric, what the application's start leaves behind: the application object
 * and its singleton, ARouter route lookup, the per-process component, the SDK config, the image
 * loader, the activation outcome with no server answering, and the charge receiver. Each test
 * reads the Robolectric application, whose start has already run before the test body. The
 * receiver checks go through chargeReceivers, which filters the shadow's registered receivers down
 * to ChargeReceiver instances. Registering that receiver depends on the privacy agreement, so one
 * test expects none before acceptance and another accepts it and then calls
 * startBackgroundServices itself.
 */
package com.lorvaria.cleaner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.charge.receiver.ChargeReceiver;
import com.lorvaria.cleaner.launch.CleanerADStartActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.Collections;
import java.util.List;

import unnamed.MainProcessComponent;
import unnamed.SdkManager;
import unnamed.SubProcessComponent;

@RunWith(RobolectricTestRunner.class)
public class CleanerApplicationStartTest {

    /**
     * Scans every receiver the shadow application has recorded as registered and keeps those whose
     * receiver object is a ChargeReceiver; the tests compare the size of the result, so a second
     * registration would show up as 2.
     */
    private static List<ShadowApplication.Wrapper> chargeReceivers() {
        List<ShadowApplication.Wrapper> found = new java.util.ArrayList<>();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (w.getBroadcastReceiver() instanceof ChargeReceiver) {
                found.add(w);
            }
        }
        return found;
    }

    @Test
    public void appStartsFromTheManifestAndDoesItsStartWork() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof CleanerApplication);
        assertSame(app, CleanerApplication.getInstance());
        // ARouter was initialised with the generated route tables: a route in the build resolves
        com.alibaba.android.arouter.facade.Postcard postcard = ARouter.getInstance().build("/main/provider/MainService");
        // build alone only creates the postcard; completion looks its path up in the loaded route
        // tables and fills in the destination, which stays null if the path is not in them.
        com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
        assertNotNull(postcard.getDestination());
        // the main process got its component
        assertTrue(CleanerApplication.Companion.isProcessComponentReady());
        // the SDK config reached SdkManager
        assertSame(CleanerADStartActivity.class, SdkManager.getConfig().getStartActivity());
        assertTrue(ImageLoader.getInstance().isInited());
        // agreement not yet accepted: the charge receiver waits for it
        assertFalse(CleanerApplication.isAgreementAccepted());
        assertEquals(0, chargeReceivers().size());
    }

    @Test
    public void mainProcessGetsTheMainComponentAndOtherProcessesTheSubComponent() {
        CleanerApplication app = (CleanerApplication) RuntimeEnvironment.getApplication();
        // Before any process list is faked, this call yields the main component.
        assertTrue(app.createProcessComponent(app) instanceof MainProcessComponent);

        // Fakes the process list so the only entry for this pid has the package name plus a
        // :remote suffix; createProcessComponent and isMainProcess then see a secondary process
        // and take the other branch.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        info.pid = Process.myPid();
        info.processName = app.getPackageName() + ":remote";
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(info));
        assertEquals(SubProcessComponent.class, app.createProcessComponent(app).getClass());
        assertFalse(app.isMainProcess(app));
    }

    @Test
    public void withNoServerAnsweringTheDeviceStaysUnactivated() throws InterruptedException {
        // the start asked for the activation channel; nothing answers on this machine's default address
        for (int i = 0; i < 100 && !unnamed.DeviceUtils.isNatureChannel(); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        // With the request failing, the device ends up on the nature channel, not activated, and
        // with an empty activity channel.
        assertTrue(unnamed.DeviceUtils.isNatureChannel());
        assertFalse(unnamed.DeviceUtils.isActivated());
        assertEquals("", unnamed.DeviceUtils.getActivityChannel());
    }

    @Test
    public void aStartAfterTheAgreementWasAcceptedRegistersTheChargeReceiver() {
        CleanerApplication app = (CleanerApplication) RuntimeEnvironment.getApplication();
        // Accepting through CommonApp is what isAgreementAccepted reports, as the next line shows.
        CommonApp.getInstance().setPrivacyAccepted(true);
        assertTrue(CleanerApplication.isAgreementAccepted());
        // The application's start has already run with the agreement not accepted, so the receiver
        // is only registered by calling this directly.
        app.startBackgroundServices();
        List<ShadowApplication.Wrapper> receivers = chargeReceivers();
        assertEquals(1, receivers.size());
        // The receiver is registered exactly once, with its filter at the highest priority,
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, receivers.get(0).getIntentFilter().getPriority());
    }
}
