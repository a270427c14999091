/*
 * Robolectric tests of the VIP offer and what a payment leads to. setUp starts an HTTP server on a
 * free loopback port that answers every path with one offer priced 19.9, points WebHost at that
 * server, and clears the VIP flag and WechatPay's test answer. tearDown stops the server and
 * clears the test answer again. The first test follows the home tab into VipDialogActivity and
 * checks both unpaid paths. The second test pays, then checks the alarm the home tab schedules.
 */
package com.lorvaria.cleaner.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.lorvaria.home.fragment.HomePageFragmentTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.view.dialog.NoInstallWechatActivity;
import com.lorvaria.cleaner.viewmodel.VipDialogViewModel;
import com.lorvaria.home.fragment.HomePageFragment;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.support.commonsdk.pay.WechatPay;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import unnamed.AppSettings;
import unnamed.WebHost;

@RunWith(RobolectricTestRunner.class)
public class VipDialogActivityTest {
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // the app's server, answering the VIP offers from this machine
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // A JSON array holding one offer. Its price text 19.9 is what the first test waits to
            // see in tv_price.
            byte[] body = "[{\"id\":\"month\",\"unitPrice\":\"19.9\"}]".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Port 0 let the system choose the port when the server was created, so it is read back
        // from getAddress and set as the base address in WebHost.
        WebHost.setHost("http://127.0.0.1:" + server.getAddress().getPort());
        VipDialogViewModel.setHasVip(false);
        WechatPay.setAnswerForTest(false);
    }

    @After
    public void tearDown() {
        server.stop(0);
        WechatPay.setAnswerForTest(false);
    }

    /** The home tab opens the VIP offer; without a payment the user stays without VIP. */
    @Test
    public void vipOfferFromTheHomeTabStaysUnpaidWithoutPayment() {
        FragmentActivity host = hostHomeTab();
        // The home tab may start more than one activity. waitForStarted passes over the others
        // until an Intent for VipDialogActivity arrives.
        Intent offer = waitForStarted(host, VipDialogActivity.class);
        VipDialogActivity vip = Robolectric.buildActivity(VipDialogActivity.class, offer).setup().get();
        // The price comes from the loopback server, so waitFor keeps polling tv_price until the
        // text contains it, rather than checking once.
        waitFor(() -> ((TextView) vip.findViewById(R.id.tv_price)).getText().toString().contains("19.9"));

        // no WeChat on the phone: the page says so, nothing is paid
        vip.findViewById(R.id.fl_button).performClick();
        assertEquals(NoInstallWechatActivity.class.getName(),
                shadowOf(vip).getNextStartedActivity().getComponent().getClassName());

        // with WeChat, the payment answers unpaid: the offer stays open, no VIP
        installWechat();
        vip.findViewById(R.id.fl_button).performClick();
        // Runs the queued main-looper tasks, so that the pay answer has reached the view model
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(vip.isFinishing());
        assertFalse(VipDialogViewModel.getHasVip());
        // Comparing with Boolean.FALSE, and not with null, asserts that an answer was actually
        // posted to paySuccess.
        assertEquals(Boolean.FALSE, vip.getViewModel().paySuccess.getValue());
    }

    /** After a paid VIP, the home tab arms the auto clean for the time the user chose. */
    @Test
    public void paidVipArmsTheAutoCleanAtTheChosenTime() {
        installWechat();
        WechatPay.setAnswerForTest(true);
        VipDialogActivity vip = Robolectric.buildActivity(VipDialogActivity.class).setup().get();
        vip.findViewById(R.id.fl_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(vip.isFinishing());
        assertTrue(VipDialogViewModel.getHasVip());

        // The saved time is yesterday at 7:30, so only its time of day can matter. The expected
        // alarm below is built from today's date.
        Calendar chosen = Calendar.getInstance();
        chosen.add(Calendar.DAY_OF_YEAR, -1);
        chosen.set(Calendar.HOUR_OF_DAY, 7);
        chosen.set(Calendar.MINUTE, 30);
        AppSettings.instance.setLongKeyJ(chosen.getTimeInMillis());
        hostHomeTab();

        // Example: run at 9:00, today's 7:30 has already passed, so 7:30 tomorrow is expected. Run
        // at 6:00, 7:30 today is expected.
        Calendar next = Calendar.getInstance();
        next.set(Calendar.HOUR_OF_DAY, 7);
        next.set(Calendar.MINUTE, 30);
        if (next.getTimeInMillis() < System.currentTimeMillis()) {
            next.add(Calendar.DAY_OF_YEAR, 1);
        }
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).peekNextScheduledAlarm();
        assertNotNull(alarm);
        // Both times are compared in whole minutes, because next keeps the seconds and
        // milliseconds of the moment it was created.
        assertEquals(next.getTimeInMillis() / 60_000, alarm.getTriggerAtMs() / 60_000);
    }

    private static FragmentActivity hostHomeTab() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once. The looper is then idled so that work the
        // fragment posts while starting has run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePageFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static void installWechat() {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        // Registering a PackageInfo under that name on the shadow package manager makes
        // getPackageInfo for it succeed, which is the check WechatUtils.isWechatInstalled makes.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    private static Intent waitForStarted(FragmentActivity host, Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(host).getNextStartedActivity();
            // Intents of other classes are consumed and dropped, so each poll continues from where
            // the previous one stopped.
            while (next != null && !type.getName().equals(next.getComponent().getClassName())) {
                next = shadowOf(host).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }
}
