package com.lorvaria.cleaner.autoclean.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.format.DateUtils
import com.lorvaria.cleaner.utils.NativeBoostUtil

/** The auto clean/boost alarm: frees the running apps' memory and arms the same time for tomorrow. */
class AutoCleanReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val tag = intent.getStringExtra(AutoCleanManager.EXTRA_TAG) ?: return
        val at = intent.getLongExtra(AutoCleanManager.EXTRA_TIME, System.currentTimeMillis())
        NativeBoostUtil.boost(context, NativeBoostUtil.scan(context))
        AutoCleanManager.setAlarm(tag, at + DateUtils.DAY_IN_MILLIS)
    }
}
