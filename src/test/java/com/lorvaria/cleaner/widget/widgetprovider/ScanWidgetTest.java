/*
 * Adds a 4x1 scan widget through the shadow AppWidgetManager and checks that the provider inflates
 * its layout. It also checks that the provider leaves a click PendingIntent to the start activity
 * carrying a from-widget extra. That PendingIntent is found again by its request code, 44, and its
 * target intent.
 */
package com.lorvaria.cleaner.widget.widgetprovider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.launch.CleanerADStartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ScanWidgetTest {

    @Test
    public void anAddedScanWidgetGetsItsViewsAndOpensTheAppFromTheWidget() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Makes the shadow report that pinning widgets is supported.
        widgets.setRequestPinAppWidgetSupported(true);
        // Before createWidget, no widget of this provider is added.
        assertFalse(WidgetScanUpdateUtil.INSTANCE.hasWidgetAdded(app, WidgetClearBoostBattery4X1.class));

        // createWidget binds a new id to the provider, inflates the given layout and runs the
        // provider's update.
        int id = widgets.createWidget(WidgetClearBoostBattery4X1.class, R.layout.widget_scan_layout);
        assertTrue(widgets.getViewFor(id).findViewById(R.id.ll_root) != null);

        assertTrue(WidgetScanUpdateUtil.INSTANCE.hasWidgetAdded(app, WidgetClearBoostBattery4X1.class));
        // FLAG_NO_CREATE returns only an existing PendingIntent, so this finds the one the
        // provider made; extras are not part of the match, so the saved intent still carries them.
        PendingIntent click = PendingIntent.getActivity(app, 44,
                new Intent(app, CleanerADStartActivity.class), PendingIntent.FLAG_NO_CREATE);
        Intent opened = shadowOf(click).getSavedIntent();
        assertEquals(CleanerADStartActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(AppConstants.FROM_WIDGET_SCAN, opened.getStringExtra(AppConstants.EXTRA_FROM));
    }
}
