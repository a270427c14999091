/*
 * Routed activity that inflates the battery-life layout and sends one event with five resolved
 * string arguments each time it is created. It holds no state and handles no input.
 */
package com.lorvaria.cleaner.module.home.index.battery.activity

import android.os.Build
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.cleanupexpert.R
import unnamed.EventReporter
import unnamed.StringResolver

@Route(path = "/battery/BatteryLifeActivity")
class BatteryLifeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_battery_life)
        // This runs on every onCreate, so recreating the activity, for example after a
        // configuration change, sends the event again.
        EventReporter.logAndSend(
            StringResolver.resolve(""),
            StringResolver.resolve(""),
            StringResolver.resolve(""),
            StringResolver.resolve(""),
            StringResolver.resolve("")
        );
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("i am a java")
        }
    }
}
