/*
 * Checks that the WiFi widget updater detects a pinned WidgetWifiProvider and fills the widget's
 * views from stored preferences. The test first confirms no widget is reported, creates one
 * through the shadow AppWidgetManager, then stores a cash value, asks for an update and inflates
 * the RemoteViews the updater kept in its static views field, read by pushedViews. Clicking the
 * WiFi icon in those views must start CleanerADStartActivity.
 */
package com.lorvaria.cleaner.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.launch.CleanerADStartActivity;
import com.lorvaria.cleaner.widget.widgetprovider.WidgetWifiProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.PrefsUtils;
import unnamed.StringDecoder;
import unnamed.WifiWidgetUpdater;

/** The start refreshes the WiFi widget only when one is on the home screen. */
@RunWith(RobolectricTestRunner.class)
public class WifiWidgetRefreshTest {

    /**
     * Reads the private static field named views by reflection, passing null as the instance
     * because the field is static; a missing field becomes an AssertionError, so the test reports
     * a failure rather than an error.
     */
    private static RemoteViews pushedViews() {
        try {
            java.lang.reflect.Field f = WifiWidgetUpdater.class.getDeclaredField("views");
            f.setAccessible(true);
            return (RemoteViews) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pinnedWidgetShowsTheStoredCashAndOpensTheLaunchScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Pin support is switched on in the shadow manager before the updater is asked whether a
        // widget is pinned.
        widgets.setRequestPinAppWidgetSupported(true);
        assertFalse(WifiWidgetUpdater.INSTANCE.isWidgetPinned(app, WidgetWifiProvider.class));

        widgets.createWidget(WidgetWifiProvider.class, R.layout.widget_wifi_layout);
        assertTrue(WifiWidgetUpdater.INSTANCE.isWidgetPinned(app, WidgetWifiProvider.class));

        // The value is stored as a string, and the widget shows it exactly as written, with no
        // reformatting.
        PrefsUtils.putString(StringDecoder.decode(""), "12.50");
        WifiWidgetUpdater.INSTANCE.updateViews(app);
        // the shadow manager does not apply updates by provider name: apply the views that were pushed
        View view = pushedViews().apply(app, new android.widget.FrameLayout(app));
        assertEquals("12.50", ((TextView) view.findViewById(R.id.tv_money)).getText().toString());

        // The click fires the intent set on the icon; Robolectric records the resulting activity
        // start on the application, where getNextStartedActivity reads it.
        view.findViewById(R.id.iv_WiFi).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(CleanerADStartActivity.class.getName(), started.getComponent().getClassName());
    }
}
