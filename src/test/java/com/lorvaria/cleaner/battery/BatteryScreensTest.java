/*
 * Covers the two battery screens: BatteryLifeActivity reached through Routes.open, and
 * BatteryCompleteActivity with its ads shown or hidden. The ads test writes false under
 * AppPreferences.keyTitle before the screen is built, and the ads-off test writes nothing, which
 * is the only difference between the two complete-screen tests. Each of them presses back and
 * expects the screen to finish, with the screen-ad container visible only when ads are on.
 */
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
import com.lorvaria.cleaner.module.home.index.battery.activity.BatteryCompleteActivity;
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
        // The returned intent is checked for its target class and then reused to build the screen,
        // so the screen gets exactly the extras the route put in.
        Intent started = Routes.open("/battery/BatteryLifeActivity");
        assertEquals(BatteryLifeActivity.class.getName(), started.getComponent().getClassName());

        BatteryLifeActivity screen = Robolectric.buildActivity(BatteryLifeActivity.class, started).setup().get();
        assertNotNull(screen.findViewById(android.R.id.content));
        // A single child under the content view shows the screen inflated its layout instead of
        // leaving the content empty.
        assertEquals(1, ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void theCompleteScreenShowsItsResultWithItsAdsAndLeavesThroughTheScreenAd() {
        // Writing false under keyTitle before setup is what makes this screen show its ads; the
        // ads-off test below skips this write.
        AppPreferences.writeBoolean(app, AppPreferences.keyTitle, false);
        ActivityController<BatteryCompleteActivity> controller =
                Robolectric.buildActivity(BatteryCompleteActivity.class).setup();
        BatteryCompleteActivity screen = controller.get();

        // no optimisation time stored yet
        assertEquals("-1", ((TextView) screen.findViewById(R.id.tv_optimization_time)).getText().toString());
        // the banner came through the ad stand-in and is shown
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_ad).getVisibility());

        screen.onBackPressed();
        // back shows the loaded screen ad, whose closing ends the screen
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fl_screen_ad).getVisibility());
        assertTrue(screen.isFinishing());
        // The screen is already finishing from the back press; destroying the controller completes
        // its lifecycle.
        controller.destroy();
    }

    @Test
    public void withAdsOffTheCompleteScreenShowsNoneAndBackJustLeaves() {
        BatteryCompleteActivity screen = Robolectric.buildActivity(BatteryCompleteActivity.class).setup().get();
        assertEquals(View.GONE, screen.findViewById(R.id.fl_ad).getVisibility());
        // With no screen ad loaded, back finishes at once and leaves the screen-ad container
        // hidden.
        screen.onBackPressed();
        assertEquals(View.GONE, screen.findViewById(R.id.fl_screen_ad).getVisibility());
        assertTrue(screen.isFinishing());
    }
}
