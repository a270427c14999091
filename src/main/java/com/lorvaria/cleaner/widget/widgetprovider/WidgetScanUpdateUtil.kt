/*
 * Builds the scan widget's RemoteViews so that a tap on its root opens an app activity carrying a
 * source extra, and reports whether a provider's widgets are placed. Both refresh and updateWidget
 * end in updateWidgetView, which sets a new PendingIntent on the shared RemoteViews and pushes
 * them to the WidgetClearBoostBattery4X1 provider.
 */
package com.lorvaria.cleaner.widget.widgetprovider

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.widget.RemoteViews

import com.lorvaria.base.CommonApp
import com.lorvaria.cleaner.R

import unnamed.ActivityClassProvider
import unnamed.AppConstants
import unnamed.AppStatus
import unnamed.StringDecoder

/**
 * 清理小部件
 */
object WidgetScanUpdateUtil {

    /**
     * 显示界面
     */
    val remoteViews: RemoteViews by lazy {
        // Created once on first use and reused by every update, so each update overwrites the
        // click handler on this same instance.
        RemoteViews(
            CommonApp.getCommonApp().getApplication().packageName,
            R.layout.widget_scan_layout
        )
    }

    fun updateWidget(context: Context) {
        updateWidgetView(context)
    }

    private fun createPendingIntent(context: Context,from:String?,requestCode:Int): PendingIntent {
        // An empty or null status selects the launch activity, and any other value selects the
        // main activity. Either lookup returning null throws NullPointerException.
        var  topActivityName= AppStatus.getStatus()
        val intent= Intent()
        if(TextUtils.isEmpty(topActivityName)){
            val activityClass = ActivityClassProvider.getInstance().getConfig().getLaunchActivityClass()
                ?: throw NullPointerException(StringDecoder.decode(""))
            intent.setClass(context, activityClass)
        }else{
            val activityClass = ActivityClassProvider.getInstance().getConfig().getMainActivityClass()
                ?: throw NullPointerException(StringDecoder.decode(""))
            intent.setClass(context, activityClass)
        }
        intent.putExtra(AppConstants.EXTRA_FROM,from)
        // With FLAG_UPDATE_CURRENT, an existing matching PendingIntent for this request code keeps
        // its identity but takes the new extras.
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * 当前是否已添加该类型的widget（仅支持 Android 8.0 及以上）
     *
     * @param widgetClass :注意这个方法是针对当前的widgetClass来判断的
     */
    fun hasWidgetAdded(context: Context?, widgetClass: Class<*>): Boolean {
        if (context == null) {
            return false
        }
        var hasAddedWidget = false
        // The result is false for a null context, below Android 8.0, when pinning is unsupported,
        // or when there are no widget IDs. Only a non-empty ID array yields true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val appWidgetManager = AppWidgetManager.getInstance(
                context.applicationContext
            )
            val myProvider = ComponentName(context, widgetClass)
            if (appWidgetManager != null && appWidgetManager.isRequestPinAppWidgetSupported) {
                val appWidgetIds = appWidgetManager.getAppWidgetIds(myProvider)
                if (appWidgetIds != null && appWidgetIds.isNotEmpty()) {
                    hasAddedWidget = true
                }
            }
        }
        return hasAddedWidget
    }

    /**
     * 更新WidgetView
     */
    private fun updateWidgetView(context:Context) {
        // Request code 44 and the application context are the same on every call, so repeated
        // updates reuse one PendingIntent slot.
        remoteViews.setOnClickPendingIntent(
            R.id.ll_root,
            createPendingIntent(CommonApp.getCommonApp().getApplication(), AppConstants.FROM_WIDGET_SCAN,44)
        )

        val appWidgetManager = AppWidgetManager.getInstance(
            context
        )
        appWidgetManager.apply {
            // Replaces the views of every placed instance of this provider at once.
            updateAppWidget(
                ComponentName(
                    context,
                    WidgetClearBoostBattery4X1::class.java
                ),
                this@WidgetScanUpdateUtil.remoteViews
            )
        }
    }

    /**
     * 刷新数据(这里可以直接调到上面的updataWidget方法)
     */
    fun refresh(){
        updateWidget(CommonApp.getCommonApp().getApplication())
    }

}
