package com.lorvaria.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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

import unnamed.StorageHelper;
import unnamed.StringResolver;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {
    private AppCompatActivity host;

    @Before
    public void setUp() {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new MineFrag()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickAndGetStarted(int id) {
        host.findViewById(id).performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void rowsOpenSettingsAboutAndTheWidgetGuide() {
        assertEquals(SettingActivity.class.getName(),
                clickAndGetStarted(R.id.mine_iv_setting).getComponent().getClassName());
        assertEquals(AboutusActivity.class.getName(),
                clickAndGetStarted(R.id.mine_layout_about_us).getComponent().getClassName());
        Intent guide = clickAndGetStarted(R.id.mine_layout_add_widget);
        assertEquals(WidgetGuideActivity.class.getName(), guide.getComponent().getClassName());

        Activity page = Robolectric.buildActivity(WidgetGuideActivity.class, guide).setup().get();
        assertEquals(AppUtils.getAppName(),
                ((TextView) page.findViewById(R.id.tv_widget_app_name)).getText().toString());
    }

    @Test
    public void chargeNotifySwitchIsSavedAndShown() {
        String key = StringResolver.decode("");
        assertFalse(StorageHelper.getBoolean(host, key, false));
        host.findViewById(R.id.iv_close_charge_notify).performClick();
        assertTrue(StorageHelper.getBoolean(host, key, false));
        assertEquals(com.lorvaria.cleaner.R.drawable.icon_location_close,
                shadowOf(((android.widget.ImageView) host.findViewById(R.id.iv_close_charge_notify))
                        .getDrawable()).getCreatedFromResId());
        host.findViewById(R.id.iv_close_charge_notify).performClick();
        assertFalse(StorageHelper.getBoolean(host, key, false));
    }
}
