/*
 * Shows the wallpaper animation layout, optionally moves the view_bg view vertically by a float
 * extra read from the launching intent, and then, after 2500 ms, opens another route through
 * ARouter with boolean, string and int extras and closes itself. The route is only opened if the
 * activity is still alive when the delay ends.
 */
package com.lorvaria.cleaner.module.home.wallpaper

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ScreenUtils
import com.lorvaria.base.base.activity.BaseActivity
import com.lorvaria.cleaner.R
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.StringDecoder

class WallpaperAnimActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wallpaper_anim)
        val bottomY = intent.getFloatExtra(StringDecoder.decode(""), 0f)

        // A result of 0f means the extra was missing (0f is the default), so the layout's own bias
        // is kept.
        if (bottomY != 0f){
            val constraintSet = ConstraintSet()
            constraintSet.clone(rootView)
            // The bias is the extra's position taken as a fraction of the app's screen height. For
            // example, 1200 on a 2400 px screen gives 0.5, which centres view_bg.
            constraintSet.setVerticalBias(R.id.view_bg, bottomY / ScreenUtils.getAppScreenHeight())
            constraintSet.applyTo(rootView)
        }

        // lifecycleScope cancels this coroutine if the activity is destroyed before the delay
        // ends, so neither the navigation nor finish runs in that case.
        lifecycleScope.launch {
            delay(2500)
            ARouter.getInstance().build(StringDecoder.decode(""))
                .withBoolean(StringDecoder.decode(""), true)
                .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                .withInt(StringDecoder.decode(""), 11).navigation()
            finish()
        }
    }


}

/**
 * Looks the view up again on every access, so it can only be used after setContentView.
 */
private val WallpaperAnimActivity.rootView: ConstraintLayout get() = findViewById(R.id.rootView)
