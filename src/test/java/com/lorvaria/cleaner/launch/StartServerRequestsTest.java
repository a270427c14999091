/*
 * Runs a local HTTP server for the whole class and points the app at it through a system property.
 * The test then refuses the agreement on the start screen and waits for the app to store the
 * server's reply. The server answers every request with one fixed JSON body and counts each POST
 * whose body contains a deviceId field. The test checks that the reply was saved in the
 * remote_config preferences and that at least three counted posts arrived.
 */
package com.lorvaria.cleaner.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.lorvaria.base.CommonApp;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.AppJsonBuilder;

/** A refused agreement still asks the app's server, through the app's HTTP layer, for its remote config, default key and channel. */
@RunWith(RobolectricTestRunner.class)
public class StartServerRequestsTest {
    /**
     * The same reply for every request; the stored config must equal it exactly.
     */
    private static final String BODY = "{\"\":\"key-1\"}";
    /**
     * Atomic because the server's handler runs on the server's threads while the test thread reads
     * the count.
     */
    private static final AtomicInteger posts = new AtomicInteger();
    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below to build the
        // URL.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // Other requests are answered too, only not counted.
            if ("POST".equals(exchange.getRequestMethod())
                    && new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).contains("\"deviceId\"")) {
                posts.incrementAndGet();
            }
            byte[] body = BODY.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Cleared again after the class, so later test classes are not pointed at a stopped
        // server.
        System.setProperty(AppJsonBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(AppJsonBuilder.SERVER_PROPERTY);
        // A delay of 0 closes the server at once, without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Test
    public void aRefusedAgreementAsksTheServerAndStoresItsConfig() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, app);
        CommonApp.getInstance().setPrivacyAccepted(false);
        Robolectric.buildActivity(CleanerADStartActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        SharedPreferences remote = app.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        // Waits up to about 5 s, in 100 rounds of 50 ms, and drains the main looper each round so
        // that work posted back to it can run.
        for (int i = 0; i < 100 && !remote.contains("config"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(BODY, remote.getString("config", null));
        // A lower bound, so extra counted posts do not fail the test.
        assertTrue("posted through the app's HTTP layer with its common body", posts.get() >= 3);
    }
}
