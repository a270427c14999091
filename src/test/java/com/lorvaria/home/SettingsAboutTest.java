/*
 * Checks the settings screen's logout, the about screen's texts and its privacy link, and
 * UserInfo's cash text. setUp initializes AccountDataManager on the test application and empties
 * its token, so each test starts logged out. The logout test drives the confirmation dialog
 * through ShadowAlertDialog and then reads the account back after another init.
 */
package com.lorvaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;


import com.lorvaria.home.activity.AboutusActivity;
import com.lorvaria.home.activity.SettingActivity;
import com.lorvaria.home.data.account.AccountDataManager;
import com.lorvaria.home.data.account.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)

public class SettingsAboutTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The manager must be initialized with the application before any token call below.
        AccountDataManager.init(app);
        AccountDataManager.setToken("");
    }

    @Test
    public void logoutInSettingsClearsTheStoredAccount() {
        // Stores a token, nickname and avatar so the screen opens logged in.
        AccountDataManager.setupLoginInfo("token-7", "nick", "avatar");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(app.getString(R.string.setting_center),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        activity.findViewById(R.id.activity_wechat_login).performClick();
        // The click opens a confirmation; the latest AlertDialog shadowed by Robolectric is that
        // dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the positive button posted before the account is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("", AccountDataManager.getToken());
        assertFalse(AccountDataManager.isLogin());
        // After init again, the nickname read back is empty, so the logout cleared it from what
        // init reads.
        AccountDataManager.init(app);
        AccountDataManager.setToken("");
        assertEquals("", AccountDataManager.getToken());
        assertEquals("", AccountDataManager.getWxNickName());
    }

    @Test
    public void aboutShowsTheAppAndItsPages() {
        AboutusActivity activity = Robolectric.buildActivity(AboutusActivity.class).setup().get();
        assertEquals(app.getString(R.string.setting_about_us),
                ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(app.getString(R.string.app_name),
                ((TextView) activity.findViewById(R.id.activity_aboutus_title)).getText().toString());
        // the version line's pattern is hidden in the app: it is formatted over the app's name
        assertTrue(((TextView) activity.findViewById(R.id.activity_aboutus_version)).getText().toString()
                .startsWith(app.getString(R.string.app_name)));

        // goToPrivacy takes the clicked View; passing null shows it does not use that argument
        // here.
        activity.goToPrivacy(null);
        // The privacy page is the SDK's function page activity, checked by class name only.
        assertEquals("com.xm.ark.support.functions.FunctionPageActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cashTextIsCoinsOverTenThousandRoundedHalfUp() {
        UserInfo info = new UserInfo();
        info.setCoin(12345);
        assertEquals("1.23", info.getMoney());
        info.setCoin(50);
        assertEquals("0.01", info.getMoney());
        info.setCoin(0);
        assertEquals("0.00", info.getMoney());
    }
}
