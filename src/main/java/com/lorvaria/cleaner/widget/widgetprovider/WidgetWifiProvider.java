/*
 * Handles the Wi-Fi home-screen widget's lifecycle broadcasts. Each callback first lets
 * AppWidgetProvider do its own dispatch, then logs. Depending on the event, it then refreshes the
 * widget views through WifiWidgetUpdater, updates stored settings or reports analytics events.
 * onReceive runs for every broadcast the provider gets, and its super call routes update, enable,
 * disable and delete actions to the matching callback. A single update broadcast therefore reaches
 * WifiWidgetUpdater twice: once inside onUpdate, and once after super.onReceive returns.
 */
package com.lorvaria.cleaner.widget.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Nullable;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.utils.LogUtils;

import unnamed.AppSettings;
import unnamed.EventReporter;
import unnamed.EventReporter3;
import unnamed.StringResolver;
import unnamed.WifiWidgetUpdater;

public class WidgetWifiProvider extends AppWidgetProvider {

    public static final String TAG = WidgetWifiProvider.class.toString();

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        LogUtils.log(TAG, StringResolver.resolve(""));
        // Runs after super.onReceive has already dispatched to the matching callback, so the views
        // are refreshed for every action this provider receives, not only for updates.
        WifiWidgetUpdater.INSTANCE.updateViews(context);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onEnabled(@Nullable Context context) {
        super.onEnabled(context);
        // The framework calls onEnabled when the first instance of this widget is added. Here it
        // stores true through setBoolKeyH and reports an event.
        AppSettings.setBoolKeyH(true);
        EventReporter3.INSTANCE.track(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""));
        LogUtils.log(TAG, StringResolver.resolve(""));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // Counts update callbacks by reading the stored value, adding one and writing it back
        // before reporting it. For example, a stored 2 becomes 3, and 3 is both saved and
        // reported.
        int widgetCount = AppSettings.getIntKeyE();
        widgetCount++;
        AppSettings.updateIntKeyE(widgetCount);
        EventReporter.reportIntEvent(widgetCount);
        LogUtils.log(TAG, StringResolver.resolve(""));
        // Refreshes with the application-wide context held by CommonApp instead of the context
        // passed to onUpdate.
        WifiWidgetUpdater.INSTANCE.updateViews(CommonApp.getInstance().getContext());
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public void onDisabled(@Nullable Context context) {
        // Runs when the last instance of the widget is removed. It logs and reports two analytics
        // events, passing null as the parameter of the first one.
        super.onDisabled(context);
        LogUtils.log(TAG, StringResolver.resolve(""));
        EventReporter.reportEventWithParam(StringResolver.resolve(""), null);
        EventReporter3.INSTANCE.track(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""));
        for (int i = 0; i < 10; i++) {}
    }

    @Override
    public void onDeleted(@Nullable Context context, @Nullable int[] appWidgetIds) {
        // Runs for every removal with the removed ids, before onDisabled when the last instance
        // goes. It only logs.
        super.onDeleted(context, appWidgetIds);
        LogUtils.log(TAG, StringResolver.resolve(""));
        if (Build.BRAND.equals("") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }
}
