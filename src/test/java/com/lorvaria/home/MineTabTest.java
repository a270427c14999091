/*
 * Opens the home screen through its route, switches to the Mine tab and checks what that tab's
 * rows do. setUp finds the Mine page by scanning the home screen's pager adapter and keeps its
 * root view in mine, which every test reads. Clicks are checked through the Intent that
 * Robolectric records on the host activity. One test checks a switch persisted in StorageHelper.
 * Another runs the widget guide page against a loopback server that answers "{}" to every path.
 */
package com.lorvaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import android.app.Application;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.cleaner.adapter.HomeFragmentAdapter;
import com.lorvaria.cleaner.home.HomeAct;

import com.blankj.utilcode.util.AppUtils;
import com.lorvaria.home.activity.AboutusActivity;
import com.lorvaria.home.activity.SettingActivity;
import com.lorvaria.home.activity.WidgetGuideActivity;
import com.lorvaria.home.fragment.MineFrag;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import unnamed.AppJsonBuilder;
import unnamed.DayStore;
import unnamed.PrefsUtils;
import unnamed.StorageHelper;
import unnamed.StringResolver;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    /**
     * The activity every tab click starts from; clickAndGetStarted reads started intents from its
     * shadow.
     */
    private HomeAct host;
    /**
     * The Mine fragment's root view. If the adapter held more than one MineFrag, the last one
     * found would be kept.
     */
    private View mine;

    /** Opens the home screen by its route, as the app does, and shows its Mine tab. */
    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/homepage/HomeActivity").navigation(app);
        host = Robolectric.buildActivity(HomeAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling lets posted work (pager and tab setup) run before the adapter is read.
        shadowOf(Looper.getMainLooper()).idle();
        HomeFragmentAdapter adapter = (HomeFragmentAdapter) host.binding.viewPager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof MineFrag) {
                // Selecting the tab, not only finding the page, brings the fragment to resumed,
                // which the next assertion requires before its view is used.
                host.binding.tabLayout.getTabAt(i).select();
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(adapter.getItem(i).isResumed());
                mine = adapter.getItem(i).getView();
            }
        }
        // Fails setUp if no page in the adapter was a MineFrag.
        assertNotNull(mine);
    }

    /**
     * Returns null if the click started nothing; the caller's getComponent() call would then throw
     * and fail the test.
     */
    private Intent clickAndGetStarted(int id) {
        mine.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void mineTabRowsOpenSettingsAboutAndTheWidgetGuide() {
        assertEquals(SettingActivity.class.getName(),
                clickAndGetStarted(R.id.mine_iv_setting).getComponent().getClassName());
        assertEquals(AboutusActivity.class.getName(),
                clickAndGetStarted(R.id.mine_layout_about_us).getComponent().getClassName());
        // The about row's first child is its label, and it must show the setting_about_us string.
        assertEquals(host.getString(R.string.setting_about_us), ((TextView) ((android.view.ViewGroup)
                mine.findViewById(R.id.mine_layout_about_us)).getChildAt(0)).getText().toString());
        Intent guide = clickAndGetStarted(R.id.mine_layout_add_widget);
        assertEquals(WidgetGuideActivity.class.getName(), guide.getComponent().getClassName());

        // The guide Intent from the click is reused so the page sees the same extras the tab
        // sends.
        Activity page = Robolectric.buildActivity(WidgetGuideActivity.class, guide).setup().get();
        assertEquals(AppUtils.getAppName(),
                ((TextView) page.findViewById(R.id.tv_widget_app_name)).getText().toString());
    }

    @Test
    public void chargeNotifySwitchIsSavedAndShown() {
        // The key is obtained through StringResolver. The assertions below require the switch to
        // write this same key in StorageHelper.
        String key = StringResolver.decode("");
        // With a default of false, this passes whether the key is absent or stored as false.
        assertFalse(StorageHelper.getBoolean(host, key, false));
        mine.findViewById(R.id.iv_close_charge_notify).performClick();
        assertTrue(StorageHelper.getBoolean(host, key, false));
        // getCreatedFromResId reports the resource the ImageView's drawable was loaded from, here
        // icon_location_close after the first click.
        assertEquals(com.lorvaria.cleaner.R.drawable.icon_location_close,
                shadowOf(((android.widget.ImageView) mine.findViewById(R.id.iv_close_charge_notify))
                        .getDrawable()).getCreatedFromResId());
        // A second click turns the stored value back to false, so the switch toggles and does not
        // only set.
        mine.findViewById(R.id.iv_close_charge_notify).performClick();
        assertFalse(StorageHelper.getBoolean(host, key, false));
    }

    /**
     * Identifies the reward button's state by the drawable resource its background came from.
     */
    private static int backgroundRes(Activity page) {
        return shadowOf(page.findViewById(R.id.tv_get_coin).getBackground()).getCreatedFromResId();
    }

    @Test
    public void widgetRewardIsClaimedOnceAWidgetIsRecorded() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // Every path gets a 200 with an empty JSON object, so the claim request the button sends
        // gets a successful answer.
        server.createContext("/", exchange -> {
            byte[] body = "{}".getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.setProperty(AppJsonBuilder.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // This test starts its own server, so cleanup is in finally and runs even when an
        // assertion fails.
        try {
            // commit() writes synchronously, so the removal is done before the page below reads
            // the preferences.
            host.getSharedPreferences(PrefsUtils.FILE, 0).edit().remove(StringResolver.resolve("")).commit();
            Intent intent = new Intent(host, WidgetGuideActivity.class).putExtra(StringResolver.resolve(""), false);
            Activity before = Robolectric.buildActivity(WidgetGuideActivity.class, intent).setup().get();
            // With nothing recorded, the button has the bg_80fb6d13_2_80fe4318 background.
            assertEquals(R.drawable.bg_80fb6d13_2_80fe4318, backgroundRes(before));

            // A widget is recorded through DayStore. A fresh activity is built so the flag is read
            // during its setup.
            DayStore.putBoolean(StringResolver.resolve(""), true);
            Activity page = Robolectric.buildActivity(WidgetGuideActivity.class, intent).setup().get();
            // With a widget recorded, the button shows the other background, bg_fb6d13_2_fe4318.
            assertEquals(R.drawable.bg_fb6d13_2_fe4318, backgroundRes(page));
            page.findViewById(R.id.tv_get_coin).performClick();
            long end = System.currentTimeMillis() + 10000;
            // The claim answer comes from the server thread. The loop idles for up to 10 s until
            // the button goes back to the first background, and the assertion after it fails on
            // timeout.
            while (backgroundRes(page) != R.drawable.bg_80fb6d13_2_80fe4318 && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            assertEquals(R.drawable.bg_80fb6d13_2_80fe4318, backgroundRes(page));
        } finally {
            server.stop(0);
            System.clearProperty(AppJsonBuilder.SERVER_PROPERTY);
        }
    }
}
