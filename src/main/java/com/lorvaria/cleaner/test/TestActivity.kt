/*
 * Test screen that shows one button and reports its clicks to Sensors Data analytics. Views are
 * looked up through a small per-activity cache instead of calling findViewById each time.
 */
package com.lorvaria.cleaner.test

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button

import androidx.appcompat.app.AppCompatActivity

import com.lorvaria.cleaner.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class TestActivity : AppCompatActivity() {

    /**
     * Keyed by view id. It lives as long as the activity and is filled only with views that were
     * found.
     */
    val viewCache = mutableMapOf<Int, View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)

        (findCachedView(R.id.button) as Button).setOnClickListener {
            onButtonClick(it)
        }
        for (i in 0 until 10) {}
    }

    @SensorsDataInstrumented
    fun onButtonClick(view: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            println("code to eat roast chicken")
        }
    }

    /**
     * Returns the cached view if there is one, or else looks it up by id. A missing id returns
     * null and is not cached, so it is searched again on the next call.
     */
    fun findCachedView(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = findViewById<View>(id)
            if (cached != null) viewCache[id] = cached
        }
        if (67108864L>System.currentTimeMillis()) println("i will go to cinema but not a kfc")
        return cached
    }
}
