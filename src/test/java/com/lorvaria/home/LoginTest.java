/*
 * Tests the two login routes and the login screen's flows under Robolectric. setUp starts each
 * test logged out by initializing ARouter and AccountDataManager on the test application and
 * resetting the token. The login test starts a loopback HTTP server and points AppJsonBuilder's
 * server property at it, so the account it stores is the one this server returns. tearDown stops
 * that server and clears the property and the share SDK's test answer, so no test inherits
 * another's setup.
 */
package com.lorvaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.home.data.account.AccountDataManager;
import com.lorvaria.home.login.LoginActivity;
import com.lorvaria.home.login.LoginFragment;
import com.sun.net.httpserver.HttpServer;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import unnamed.AppJsonBuilder;

@RunWith(RobolectricTestRunner.class)

public class LoginTest {
    /**
     * Shared by navigate(), which launches routes from the application context, and by the
     * package-manager shadow that fakes an installed client.
     */
    private Application app;
    /**
     * Only the login test sets this; tearDown checks for null because the other tests leave it
     * unset.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ARouter.init(app);
        AccountDataManager.init(app);
        // Resetting here matters because the last test asserts the token is still empty after its
        // clicks.
        AccountDataManager.setToken("");
    }

    @After
    public void tearDown() {
        if (server != null) {
            // A delay of 0 stops the server at once instead of waiting for open exchanges.
            server.stop(0);
        }
        System.clearProperty(AppJsonBuilder.SERVER_PROPERTY);
        UMShareAPI.setAnswerForTest(null);
    }

    /**
     * ARouter only records the launch in the application shadow, so the started Intent is read
     * back from there. It is null if the route started nothing.
     */
    private Intent navigate(String route) {
        ARouter.getInstance().build(route).navigation(app);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void bothLoginRoutesOpenTheirScreens() {
        Intent home = navigate("/home_account/login");
        assertEquals(LoginActivity.class.getName(), home.getComponent().getClassName());
        // setup() drives create, start, resume and visible, so the fragment placed in fl_content
        // exists by the time it is looked up.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, home).setup().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(shown instanceof LoginFragment);

        Intent mine = navigate("/mine_login/login");
        assertEquals(com.lorvaria.cleaner.module.mine.account.LoginActivity.class.getName(),
                mine.getComponent().getClassName());
        // For the second route, this test only requires that the activity builds and sets up
        // without throwing.
        Robolectric.buildActivity(com.lorvaria.cleaner.module.mine.account.LoginActivity.class, mine).setup();
    }

    @Test
    public void wechatLoginStoresTheAccountTheServerAnswers() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back below for the URL;
        // backlog 0 means the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "{\"token\":\"token-42\",\"isNewUser\":1}".getBytes(StandardCharsets.UTF_8);
            // Passing the body length sends a fixed Content-Length, so the client reads exactly
            // these bytes.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(AppJsonBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(wechat);
        // An empty map is the authorization answer the share SDK returns in this test.
        UMShareAPI.setAnswerForTest(new HashMap<>());

        ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, navigate("/home_account/login")).setup();
        LoginActivity activity = controller.get();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.ll_login).performClick();

        // The server answers on its own thread, so the main looper is idled every 20 ms until the
        // activity finishes or 10 s pass. The assertion after the loop turns a timeout into a
        // failure.
        long end = System.currentTimeMillis() + 10000;
        while (!activity.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(activity.isFinishing());
        // The token is the one the loopback server sent, which shows the response was parsed and
        // stored.
        assertEquals("token-42", AccountDataManager.getToken());
        assertTrue(AccountDataManager.isLogin());
    }

    @Test
    public void loginNeedsTheAgreementAndWechat() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This first click happens with the box unchecked. The second click has the box checked
        // but no client package installed, so neither should finish the screen.
        activity.findViewById(R.id.ll_login).performClick();
        ((CheckBox) activity.findViewById(R.id.checkbox)).setChecked(true);
        activity.findViewById(R.id.ll_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!activity.isFinishing());
        assertEquals("", AccountDataManager.getToken());
    }
}
