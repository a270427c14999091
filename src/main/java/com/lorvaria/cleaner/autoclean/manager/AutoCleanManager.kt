package com.lorvaria.cleaner.autoclean.manager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils

/**
 * The daily auto clean and auto boost: one alarm a tag, armed through the system's AlarmManager.
 * When it rings, [AutoCleanReceiver] runs the boost and arms the same time for the next day.
 */
object AutoCleanManager {
    const val EXTRA_TAG = "auto_clean_tag"
    const val EXTRA_TIME = "auto_clean_time"

    /** Arms the auto clean or boost [tag] at [triggerAtMillis] (a time of day picked on the switch screen). */
    @JvmStatic
    fun scheduleAutoClean(tag: String, triggerAtMillis: Long) {
        setAlarm(tag, triggerAtMillis)
    }

    /** Removes the alarm of [tag]. */
    @JvmStatic
    fun cancelAutoClean(tag: String) {
        val context = Utils.getApp()
        alarmManager(context).cancel(pendingIntent(context, tag, 0L))
    }

    /**
     * Arms the alarm of [tag]. Callers give either a moment (milliseconds since 1970) or, for a
     * next run soon, a delay from now; a value before now can only be a delay.
     */
    @JvmStatic
    fun setAlarm(tag: String, time: Long) {
        val now = System.currentTimeMillis()
        val at = if (time < now) now + time else time
        val context = Utils.getApp()
        alarmManager(context).set(AlarmManager.RTC_WAKEUP, at, pendingIntent(context, tag, at))
    }

    private fun alarmManager(context: Context) =
        context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    private fun pendingIntent(context: Context, tag: String, at: Long): PendingIntent {
        val intent = Intent(context, AutoCleanReceiver::class.java)
            .putExtra(EXTRA_TAG, tag)
            .putExtra(EXTRA_TIME, at)
        return PendingIntent.getBroadcast(
            context, tag.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
