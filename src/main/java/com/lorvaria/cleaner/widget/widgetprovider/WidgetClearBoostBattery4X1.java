package com.lorvaria.cleaner.widget.widgetprovider;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

/** The 4x1 home-screen widget that opens the app's scan: its views come from {@link WidgetScanUpdateUtil}. */
public class WidgetClearBoostBattery4X1 extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        WidgetScanUpdateUtil.INSTANCE.updateWidget(context);
    }
}
