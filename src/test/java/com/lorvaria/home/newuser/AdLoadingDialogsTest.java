/*
 * Tests the new user's ad-loading and big red-packet pages, each opened as an activity from the
 * Intent that Routes.open gives for its route. State is read from the default SPUtils store, which
 * setUp clears so the packet-given flag starts false. Several pages go on through ARouter to a
 * next route that ARouter rejects with HandlerException. Those tests catch it and check that the
 * flag was already set. The ad-loading test points AppJsonBuilder's server property at a loopback
 * server that answers 500 and counts requests; tearDown stops it.
 */
package com.lorvaria.home.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static com.lorvaria.home.newuser.RedPacketDialogsTest.idleFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.blankj.utilcode.util.SPUtils;
import com.lorvaria.cleaner.modular.Routes;
import com.lorvaria.home.R;
import com.lorvaria.home.newuser.ad.AdLoadingDialog;
import com.lorvaria.home.newuser.ad.PacketLoadingDialog;
import com.lorvaria.home.newuser.redpacket.BigRedPacketDialog;
import com.lorvaria.home.newuser.redpacket.BigRedPacketResultDialog;
import com.lorvaria.home.newuser.sign.SignInDialog;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.IAdListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppJsonBuilder;

/** The new user's ad-loading and big red-packet pages, opened by their routes; ads go through the ad stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadingDialogsTest {
    /**
     * The SPUtils key whose true value means the new-user packet was given.
     */
    private static final String PACKET_GIVEN = "new_user_red_packet_done";
    /**
     * Only the ad-loading test starts a server, so tearDown checks for null.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(AppJsonBuilder.SERVER_PROPERTY);
    }

    /**
     * Fails if the route gives no Intent or one for another class. It returns an unstarted
     * controller so the caller decides when setup runs, which the packet-loading test needs inside
     * its try.
     */
    private static <T extends Activity> ActivityController<T> open(String route, Class<T> type) {
        Intent started = Routes.open(route);
        assertNotNull(route + " opens a screen", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started);
    }

    @Test
    public void resultDialogButtonOpensSignIn() {
        BigRedPacketResultDialog dialog =
                open("/newuser/Dialog/BigRedPacketResultDialog", BigRedPacketResultDialog.class).setup().get();
        // Opening the result page alone sets the flag.
        assertTrue(SPUtils.getInstance().getBoolean(PACKET_GIVEN));
        // The button starts SignInDialog and finishes this page.
        dialog.findViewById(R.id.tv_btn).performClick();
        Intent next = shadowOf(dialog).getNextStartedActivity();
        assertEquals(SignInDialog.class.getName(), next.getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void bigRedPacketCountsDownAndItsPacketPlaysTheRewardVideoThenGoesOn() {
        BigRedPacketDialog dialog = open("/newuser/Dialog/BigRedPacketDialog", BigRedPacketDialog.class).setup().get();
        TextView count = dialog.findViewById(R.id.tv_count_down);
        idleFor(0);
        // The count shows 5 at first and 3 after 2200 ms. The loading layout stays gone until 2000
        // ms more have passed.
        assertEquals("5", count.getText().toString());
        idleFor(2200);
        assertEquals("3", count.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.cl_loading).getVisibility());
        idleFor(2000);
        // the packet pops up in the count's last seconds
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.cl_loading).getVisibility());

        // opening the packet plays the reward video (ad stand-in); when it ends the packet counts as given and the
        // page goes on to its next route, a hidden string (empty here) that ARouter refuses
        try {
            dialog.findViewById(R.id.red_packet_layout_lottie).performClick();
            fail("the next route is hidden");
        } catch (HandlerException expected) {
            // The flag is checked after the exception, which shows it was written before the page
            // tried the next route.
            assertTrue(SPUtils.getInstance().getBoolean(PACKET_GIVEN));
        }
    }

    @Test
    public void adLoadingRunsItsProgressPlaysTheVideoAndClosesWhenTheSignInRequestFails() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AtomicInteger signRequests = new AtomicInteger();
        // Every request is counted and answered 500 with a length of -1, meaning no body, so the
        // sign-in request fails.
        server.createContext("/", exchange -> {
            signRequests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
        });
        server.start();
        System.setProperty(AppJsonBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");

        AdLoadingDialog dialog = open("/app/NewPeoPleAdLoading", AdLoadingDialog.class).setup().get();
        ProgressBar progress = dialog.findViewById(R.id.ad_process);
        idleFor(1000);
        // After 1000 ms the progress bar must be above 15.
        assertTrue("the progress moves on from 10: " + progress.getProgress(), progress.getProgress() > 15);
        // the reward video has played (ad stand-in): the page asked the server for its sign-in, which failed
        long end = System.currentTimeMillis() + 5000;
        // The request runs off the main thread, so the loop sleeps and then idles until the page
        // finishes or 5 s pass.
        while (!dialog.isFinishing() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idleFor(0);
        }
        assertTrue(dialog.isFinishing());
        // the video's end and its close both come; the page goes on once
        assertEquals(1, signRequests.get());
    }

    @Test
    public void bigRedPacketGoesOnWhenItsVideoFailsToShow() {
        BigRedPacketDialog dialog = open("/newuser/Dialog/BigRedPacketDialog", BigRedPacketDialog.class).setup().get();
        // Reflection reads the page's private ad worker and that worker's listener, the one the
        // page registered.
        AdWorker loaded = ReflectionHelpers.getField(dialog, "videoAdWorker");
        IAdListener videoListener = ReflectionHelpers.getField(loaded, "listener");
        // The replacement's show() calls the saved listener's onAdShowFailed directly, so the
        // click goes down the show-failed path and not the reward path.
        ReflectionHelpers.setField(dialog, "videoAdWorker", new AdWorker(dialog, null) {
            @Override
            public void show(Activity activity) {
                videoListener.onAdShowFailed();
            }
        });
        try {
            dialog.findViewById(R.id.red_packet_layout_lottie).performClick();
            fail("the next route is hidden");
        } catch (HandlerException expected) {
            // Even when the video fails to show, the packet counts as given before the page goes
            // on.
            assertTrue(SPUtils.getInstance().getBoolean(PACKET_GIVEN));
        }
    }

    @Test
    public void packetLoadingShowsItsAdThenGoesOnToItsHiddenRoute() {
        // Requires setUp's clear; the flag must be false before the page opens.
        assertFalse(SPUtils.getInstance().getBoolean(PACKET_GIVEN));
        ActivityController<PacketLoadingDialog> controller = open("/app/NewPacketAdLoading", PacketLoadingDialog.class);
        try {
            // Here the next route is reached during setup itself, so setup is the call that
            // throws.
            controller.setup();
            fail("the next route is hidden");
        } catch (HandlerException expected) {
            // the ad closed (ad stand-in): the packet counts as given before the page goes on
            assertTrue(SPUtils.getInstance().getBoolean(PACKET_GIVEN));
        }
    }
}
