/*
 * Runs the activation step of the SDK start against a local HTTP server that answers every request
 * with the same successful activation reply. The server starts once for the class, and its address
 * is published through the AppJsonBuilder.SERVER_PROPERTY system property, which is cleared again
 * after the class. The request counter shared with the handler shows the start really reached it.
 * The test then waits for activation, checks the channel values and the ad SDK state, and posts
 * sign-in and sign-out events to watch the user token change.
 */
package com.lorvaria.cleaner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorvaria.base.CommonApp;
import com.sun.net.httpserver.HttpServer;
import com.xm.ark.adcore.core.SceneAdSdk;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import unnamed.AppJsonBuilder;
import unnamed.DeviceUtils;
import unnamed.EventBusHolder;
import unnamed.EventMessage;
import com.lorvaria.home.data.account.LoginResultBean;

/** The activation step of the SDK start, answered by a local server: the success path. */
@RunWith(RobolectricTestRunner.class)
public class SdkBootstrapActivationTest {
    private static HttpServer server;
    /**
     * Counts requests across the whole class; it is static so the handler lambda and the test read
     * the same counter.
     */
    private static final AtomicInteger requests = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port on the loopback address; the real port is read
        // back from getAddress when the URL is built below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "{\"code\":200,\"activityChannel\":\"ch7\",\"isNatureChannel\":false}"
                    .getBytes(StandardCharsets.UTF_8);
            // Passing the exact body size makes the server send a fixed Content-Length instead of
            // a chunked body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(AppJsonBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // Clearing the property keeps later test classes in the same JVM from being sent to a
        // server that is about to stop.
        System.clearProperty(AppJsonBuilder.SERVER_PROPERTY);
        server.stop(0);
    }

    /**
     * Bounded poll: up to 100 rounds of 50 ms, idling the main looper each round so main-thread
     * callbacks run, returning early once the condition holds; it does not fail on timeout, so the
     * assertions after it do that.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void activationAnswerActivatesTheDeviceAndStartsTheAdSdk() throws Exception {
        // the start asked the server already; the agreement is accepted before the answer is handled
        CommonApp.getInstance().setPrivacyAccepted(true);
        waitFor(DeviceUtils::isActivated);
        // Only checks that the server was reached at least once, so repeated requests from the
        // start do not fail the test.
        assertTrue(requests.get() >= 1);
        assertTrue(DeviceUtils.isActivated());
        assertEquals("ch7", DeviceUtils.getActivityChannel());
        assertFalse(DeviceUtils.isNatureChannel());
        assertTrue(SceneAdSdk.isInited());

        // once the ad SDK has booted, sign-in and sign-out events carry the token to the requests
        LoginResultBean login = new LoginResultBean();
        login.setToken("tok-1");
        // Event 3 carries the LoginResultBean and sets the stored token from it; event 4, posted
        // with no payload, clears the token to an empty string. The token is read straight after
        // each post, so the test relies on delivery finishing before post returns.
        EventBusHolder.getDefault().post(new EventMessage(3, login));
        assertEquals("tok-1", AppJsonBuilder.getUserToken());
        EventBusHolder.getDefault().post(new EventMessage(4));
        assertEquals("", AppJsonBuilder.getUserToken());
    }
}
