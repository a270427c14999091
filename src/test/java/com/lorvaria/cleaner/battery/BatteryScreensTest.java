package com.lorvaria.cleaner.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvaria.cleaner.modular.Routes;
import com.lorvaria.cleaner.cleanupexpert.R;
import com.lorvaria.cleaner.module.home.index.battery.activity.BatteryLifeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class BatteryScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theBatteryLifeScreenOpensByItsRoute() {
        Intent started = Routes.open("/battery/BatteryLifeActivity");
        assertEquals(BatteryLifeActivity.class.getName(), started.getComponent().getClassName());

        BatteryLifeActivity screen = Robolectric.buildActivity(BatteryLifeActivity.class, started).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }
}
