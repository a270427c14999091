package com.lorvaria.cleaner.autoclean.manager

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.Utils

/** Schedules the automatic clean and boost: one alarm per kind, each kind named by its tag. */
object AutoCleanManager {
    const val ACTION_AUTO_CLEAN = "com.lorvaria.cleaner.action.AUTO_CLEAN"
    const val EXTRA_TAG = "auto_clean_tag"

    /** Sets the alarm of kind [tag] to go off at [triggerAtMillis] (wall-clock time), replacing the one before. */
    @JvmStatic
    fun setAlarm(tag: String, triggerAtMillis: Long) {
        val context = Utils.getApp()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent(context, tag))
    }

    private fun pendingIntent(context: Context, tag: String): PendingIntent {
        val intent = Intent(ACTION_AUTO_CLEAN).setPackage(context.packageName).putExtra(EXTRA_TAG, tag)
        return PendingIntent.getBroadcast(context, tag.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
