package com.lorvaria.home.newuser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.exception.HandlerException;
import com.blankj.utilcode.util.SPUtils;
import com.lorvaria.cleaner.modular.Routes;
import com.lorvaria.home.R;
import com.lorvaria.home.newuser.redpacket.NewRedPacketDialog;
import com.lorvaria.home.newuser.redpacket.RedPacketDialog;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import unnamed.AppJsonBuilder;

/** The new-user red packets, opened by their routes as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketDialogsTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        System.clearProperty(AppJsonBuilder.SERVER_PROPERTY);
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static <T> T open(String route, Class<T> type) {
        Intent started = Routes.open(route);
        assertNotNull(route + " opens a screen", started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        return type.cast(Robolectric.buildActivity((Class) type, started).setup().get());
    }

    @Test
    public void redPacketCountsDownShowsItsAdAndItsCloseButtonAnswersAvailable() {
        RedPacketDialog dialog = open("/newuser/Dialog/RedPacketDialog", RedPacketDialog.class);
        View root = dialog.getWindow().getDecorView();
        idleFor(0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.red_packet_open).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.red_packet_layout_result).getVisibility());
        // the opening flow ad (the ad stand-in loads it at once) is shown in its frame
        assertEquals(View.VISIBLE, root.findViewById(R.id.new_people_flow_ad).getVisibility());
        assertEquals("7", text(root, R.id.new_people_tv_time));
        idleFor(3200); // three seconds, from the frame the count started in
        assertEquals("4", text(root, R.id.new_people_tv_time));

        root.findViewById(R.id.new_people_iv_close).performClick();
        assertTrue(dialog.isFinishing());
        // the packet type is hidden (empty): it counts as the claimable type, so the dialog answers "available"
        assertEquals(1, shadowOf(dialog).getResultCode());
    }

    @Test(expected = HandlerException.class)
    public void redPacketButtonGoesToItsHiddenRoute() {
        RedPacketDialog dialog = open("/newuser/Dialog/RedPacketDialog", RedPacketDialog.class);
        // the route it sends the reward to is a hidden string (empty here): ARouter refuses it
        dialog.findViewById(R.id.red_packet_layout_click).performClick();
    }

    @Test
    public void newRedPacketCountsDownPlaysItsAdAndTakesTheServersReward() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"rewardCoid\":1.5}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(AppJsonBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        SPUtils.getInstance().clear();

        NewRedPacketDialog dialog = open("/newuser/Dialog/NewRedPacketDialog", NewRedPacketDialog.class);
        View root = dialog.getWindow().getDecorView();
        idleFor(0);
        assertEquals("5", text(root, R.id.tv_count_down));
        idleFor(2200);
        assertEquals("3", text(root, R.id.tv_count_down));
        // the flow ad showed (ad stand-in): the button pulses and the lottie plays
        LottieAnimationView lottie = root.findViewById(R.id.red_packet_layout_lottie);
        assertEquals(View.VISIBLE, lottie.getVisibility());
        assertNotNull(root.findViewById(R.id.red_packet_layout_click).getAnimation());

        // the packet's record went to the server; its reward marks the new user's packet as given
        long end = System.currentTimeMillis() + 5000;
        while (!SPUtils.getInstance().getBoolean("new_user_red_packet_done") && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            idleFor(0);
        }
        assertTrue(SPUtils.getInstance().getBoolean("new_user_red_packet_done"));

        root.findViewById(R.id.new_people_iv_close).performClick();
        assertTrue(dialog.isFinishing());
    }
}
